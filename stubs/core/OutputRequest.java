// Stand-in for CameraX's SurfaceRequest as a surface processor sees it, used by CallbackAdapter (onTransformInfo).
package core;

/** A request for an output surface, with its dynamic range. */
public class OutputRequest {
    public final ColorRange dynamicRange;

    public OutputRequest(ColorRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
