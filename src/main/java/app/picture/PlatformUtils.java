package app.picture;

/** Whether a licence type/subtype is the given one (UserInfoActivity's licence rows). */
public final class PlatformUtils {

    private PlatformUtils() {
    }

    public static boolean matches(int value, int expected) {
        return value == expected;
    }
}
