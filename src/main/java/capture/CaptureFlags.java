package capture;

/** What a capture target is used for. */
public enum CaptureFlags {
    PREVIEW
}
