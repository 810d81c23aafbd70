// Stand-in for androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk (androidx.camera camera2, not served by a registry): devices whose capture session never reports its closing; the camera code closes it itself.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import androidx.camera.core.impl.Quirk;

public class CaptureSessionOnClosedNotCalledQuirk implements Quirk {
    /** Whether this device has the quirk. */
    public static boolean load() {
        return Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 24;
    }
}
