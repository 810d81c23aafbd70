// Stand-in for androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk (androidx.camera camera2, not served by a registry): on LEGACY devices the auto-exposure frame-rate range to use; a holds it (null when the camera lists none).
package androidx.camera.camera2.internal.compat.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import androidx.camera.core.impl.Quirk;

public class AeFpsRangeLegacyQuirk implements Quirk {
    /** The chosen range: of the ranges whose upper bound is at most 30, the highest one, widest first. */
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(CameraCharacteristics characteristics) {
        Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> best = null;
        if (ranges != null) {
            for (Range<Integer> range : ranges) {
                if (range.getUpper() > 30) {
                    continue;
                }
                if (best == null || range.getUpper() > best.getUpper()
                        || (range.getUpper().equals(best.getUpper()) && range.getLower() < best.getLower())) {
                    best = range;
                }
            }
        }
        a = best;
    }

    /** Only LEGACY hardware needs the range set. */
    public static boolean load(CameraCharacteristics characteristics) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
