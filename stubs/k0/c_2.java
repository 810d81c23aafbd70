// Stand-in for CameraX's ResolutionStrategy under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package k0;

import android.util.Size;

/** The bound (preferred) resolution. */
public class c_2 {
    public final Size boundSize;

    public c_2(Size boundSize) {
        this.boundSize = boundSize;
    }
}
