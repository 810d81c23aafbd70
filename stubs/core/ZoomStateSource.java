// Stand-in for CameraX's ZoomState, used by ImmutableZoomState.
package core;

/** A camera's zoom: the ratio, its range and the linear zoom (0 to 1). */
public interface ZoomStateSource {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
