// Stand-in for CameraX's DefaultSurfaceProcessor outputs, used by SurfaceReleaseAction (kind 1).
package processing;

import java.util.LinkedHashMap;
import java.util.Map;

/** The processor's outputs and their surfaces, and the renderer drawing to them. */
public class SurfaceOwner {
    public final Map surfaces = new LinkedHashMap();
    public final SurfaceSink sink = new SurfaceSink();
}
