package app.translate;

import zoom.ZoomValue;

/**
 * The camera control's zoom part (camera.AsyncTask2 kind 4): zoomState is the shown state,
 * updateZoomState publishes a snapshot.
 */
public class ZoomController {
    public CameraControlImpl cameraControl;
    public ZoomImpl zoomImpl;
    public boolean active;
    public final ZoomValue zoomState = new ZoomValue();
    public ZoomValue published;

    public void updateZoomState(ZoomValue snapshot) {
        published = snapshot;
    }
}
