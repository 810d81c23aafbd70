// Stand-in for CameraX's DualSurfaceProcessor outputs, used by SurfaceReleaseAction (other kinds).
package concurrent;

import java.util.LinkedHashMap;
import java.util.Map;

import processing.SurfaceSink;

/** The dual processor's outputs and their surfaces, and the renderer drawing to them. */
public class RendererHolder {
    public final Map surfaces = new LinkedHashMap();
    public final SurfaceSink sink = new SurfaceSink();
}
