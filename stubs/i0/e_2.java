// Stand-in for CameraX's DualSurfaceProcessor under its minified name (f = release requested, a = checkReadyToRelease), used by com.galvozo.fota.DispatchRunnable (kind 25).
package i0;

import java.util.LinkedHashMap;
import java.util.Map;

/** A two-input surface processor; once release is requested and no output is left, it is released. */
public class e_2 {
    public boolean f;
    public boolean released;
    public final Map<Object, Object> outputs = new LinkedHashMap<>();

    public void a() {
        if (f && outputs.isEmpty()) {
            released = true;
        }
    }
}
