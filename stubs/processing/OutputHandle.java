// Stand-in for CameraX's SurfaceOutput as a surface processor hands frames to it, used by app.dispatch.DispatchRunnable (kind 25).
package processing;

import java.util.Map;

/** One output of a surface processor; surface is the surface it last got. */
public class OutputHandle {
    public Object surface;

    public void update(Map.Entry entry) {
        surface = entry.getValue();
    }
}
