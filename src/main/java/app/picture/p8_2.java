package app.picture;

/** Text check of the companion app's web page extras. */
public final class p8_2 {

    private p8_2() {
    }

    /** True when the text is null, empty or only whitespace. */
    public static boolean b(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
