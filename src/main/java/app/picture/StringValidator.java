package app.picture;

/** The licence code's emptiness check; StringUtils2 does the work. */
public final class StringValidator {

    private StringValidator() {
    }

    public static boolean isEmpty(CharSequence s) {
        return StringUtils2.isEmpty(s);
    }
}
