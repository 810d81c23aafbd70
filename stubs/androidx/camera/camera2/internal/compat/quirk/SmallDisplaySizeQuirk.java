// Stand-in for androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk (androidx.camera camera2, not served by a registry): devices that report a smaller display than they have.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import androidx.camera.core.impl.Quirk;

public class SmallDisplaySizeQuirk implements Quirk {
    /** Whether this device has the quirk. */
    public static boolean load() {
        return "REDMI NOTE 8".equalsIgnoreCase(Build.MODEL) || "REDMI NOTE 7".equalsIgnoreCase(Build.MODEL);
    }
}
