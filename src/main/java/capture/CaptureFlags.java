package capture;

/** What a capture target is used for. */
public class CaptureFlags {
    public static final CaptureFlags PREVIEW = new CaptureFlags();
}
