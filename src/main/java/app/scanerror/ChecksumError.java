package app.scanerror;

/** The scanned QR data failed its error-correction check (one shared instance without a stack trace, as the QR reader throws it). */
public final class ChecksumError extends RuntimeException {
    private static final ChecksumError INSTANCE = new ChecksumError();

    private ChecksumError() {
        super(null, null, false, false);
    }

    public static ChecksumError instance() {
        return INSTANCE;
    }
}
