// Stand-in for CameraX's DefaultSurfaceProcessor under its minified name (j = release requested, a = checkReadyToRelease), used by com.galvozo.fota.DispatchRunnable (kind 22).
package h0;

import java.util.LinkedHashMap;
import java.util.Map;

/** A surface processor; once release is requested and no output is left, it is released. */
public class d_2 {
    public boolean j;
    public boolean released;
    public final Map<Object, Object> outputs = new LinkedHashMap<>();

    public void a() {
        if (j && outputs.isEmpty()) {
            released = true;
        }
    }
}
