// Stand-in for camera-scan's BaseCameraScan (the scan screen's camera controller), used by ScanTorchClickListener (kind 1).
package app.scan;

import app.camera.CameraHandle;

public class CameraScanController {
    /** The bound camera, or null before the camera starts. */
    public CameraHandle camera;
    /** Whether camera frames are analysed for codes (setAnalyzeImage in the library). */
    public boolean decoding = true;

    public boolean isTorchEnabled() {
        return camera != null && camera.cameraImpl.cameraControl.torchOn;
    }
}
