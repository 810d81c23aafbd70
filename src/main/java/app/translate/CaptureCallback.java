package app.translate;

/**
 * Callback attached to a one-off capture request (the focus trigger).
 */
public class CaptureCallback {
}
