package preview;

import android.view.SurfaceView;

/**
 * A preview shown in a SurfaceView and its implementation (camera.AsyncTask2 kind 1).
 */
public class SurfaceViewHolder {
    public SurfaceView surfaceView;
    public SurfaceViewImpl surfaceImpl;
}
