// Stand-in for CameraX's capture-callback wrapper (callback = the app's CameraCaptureSession.CaptureCallback), used by com.selviro.ai.model.ModelTask (kinds 6-8).
package translate;

public class CaptureCallbackHolder {
    public final Object callback;

    public CaptureCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
