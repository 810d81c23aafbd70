package app.scanerror;

/** The scanned QR data does not follow the format (one shared instance without a stack trace, as the QR reader throws it). */
public final class FormatError extends RuntimeException {
    private static final FormatError INSTANCE = new FormatError();

    private FormatError() {
        super(null, null, false, false);
    }

    public static FormatError instance() {
        return INSTANCE;
    }
}
