// Stand-in for CameraX's OpenGlRenderer output registry, used by SurfaceReleaseAction.
package processing;

import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** The output surfaces a renderer draws to, its ready flag and its GL thread. No GL runs here. */
public class SurfaceSink {
    public final AtomicBoolean readyFlag = new AtomicBoolean(false);
    public Thread boundThread;
    public final Set<Surface> outputSurfaces = new LinkedHashSet<>();

    public void registerSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    /** Forgets the surface; with release it is also released. */
    public void unregisterSurface(Surface surface, boolean release) {
        if (outputSurfaces.remove(surface) && release) {
            surface.release();
        }
    }
}
