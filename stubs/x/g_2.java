// Stand-in for CameraX's ResolutionInfo under its minified name (a = the resolution), used by com.galvozo.fota.DispatchRunnable (default kind).
package x;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** The resolution a use case got. */
public class g_2 {
    public final Size a;

    /** VariantHolder kind 23: with the crop rectangle and an int (rotation or format) as well. */
    public final Rect cropRect;
    public final int value;

    public g_2(Size a) {
        this(0, null, a);
    }

    public g_2(int value, Rect cropRect, Size a) {
        this.a = a;
        this.cropRect = cropRect;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g_2)) {
            return false;
        }
        g_2 that = (g_2) other;
        return value == that.value && Objects.equals(a, that.a) && Objects.equals(cropRect, that.cropRect);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, cropRect, value);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + a + ", cropRect=" + cropRect + ", value=" + value + "}";
    }
}
