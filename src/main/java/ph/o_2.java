package ph;

/** Turns a Java class into the app's d_2 (Kotlin's Reflection.getOrCreateKotlinClass). */
public final class o_2 {

    private o_2() {
    }

    public static d_2 a(Class<?> type) {
        return new d_2(type);
    }
}
