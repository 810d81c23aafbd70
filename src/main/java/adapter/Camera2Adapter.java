package adapter;

import android.hardware.camera2.CaptureRequest;

/**
 * Camera2 capture options: createOptionKey names an option after its CaptureRequest key; an instance
 * (kind, options) wraps a bundle of them.
 */
public class Camera2Adapter {
    public final int kind;
    public final Object options;

    public Camera2Adapter(int kind, Object options) {
        this.kind = kind;
        this.options = options;
    }

    public static String createOptionKey(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
