package app.errors;

/** No finder or alignment pattern was found in the image (one shared instance without a stack trace, as the QR reader throws it). */
public final class PatternNotFoundException extends RuntimeException {
    private static final PatternNotFoundException INSTANCE = new PatternNotFoundException();

    private PatternNotFoundException() {
        super(null, null, false, false);
    }

    public static PatternNotFoundException create() {
        return INSTANCE;
    }
}
