// Stand-in for CameraX's CameraSelector under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package x;

import java.util.LinkedHashSet;

/** Picks a camera by its filters (none: any camera). */
public class p_2 {
    public final LinkedHashSet<Object> a;

    public p_2(LinkedHashSet a) {
        this.a = a;
    }
}
