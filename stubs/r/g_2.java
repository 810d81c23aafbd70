// Stand-in for CameraX's CameraCaptureSessionCompat (API 28 form) under its minified name, used by VariantHolder
// (kind 14).
package r;

import android.hardware.camera2.CameraCaptureSession;

public final class g_2 {
    public final CameraCaptureSession session;
    public final Object extra;

    public g_2(CameraCaptureSession session, Object extra) {
        this.session = session;
        this.extra = extra;
    }
}
