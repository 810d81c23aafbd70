package zoom;

/**
 * A zoom state value (ratio); copyOf takes a snapshot.
 */
public class ZoomValue {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public static ZoomValue copyOf(ZoomValue value) {
        ZoomValue copy = new ZoomValue();
        copy.zoomRatio = value.zoomRatio;
        return copy;
    }
}
