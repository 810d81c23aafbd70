package capture;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Forwards a capture session's surface-prepared event to callback (camera.AsyncTask2 kind 8).
 */
public class SurfacePreparedCallback {
    public final CameraCaptureSession.StateCallback callback;

    public SurfacePreparedCallback(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
