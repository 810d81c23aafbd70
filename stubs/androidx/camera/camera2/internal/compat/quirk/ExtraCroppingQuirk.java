// Stand-in for androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk (androidx.camera camera2, not served by a registry): devices whose camera crops more than asked for some sizes.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import androidx.camera.core.impl.Quirk;

public class ExtraCroppingQuirk implements Quirk {
    /** Whether this device has the quirk. */
    public static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT <= 22;
    }
}
