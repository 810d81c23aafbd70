package preview;

import android.util.Size;

import camera.PreviewConfig;

/**
 * The SurfaceView preview's pending surface request: tryToComplete hands the surface over once one of
 * the requested size exists.
 */
public class SurfaceViewImpl {
    public SurfaceViewHolder holder;
    public PreviewConfig request;
    public Object listener;
    public Size size;
    public Size currentSize;
    public boolean cancelled;
    public boolean surfaceProvided;

    public void reset() {
        request = null;
        listener = null;
    }

    public boolean tryToComplete() {
        if (surfaceProvided || request == null || size == null || !size.equals(currentSize)) {
            return false;
        }
        surfaceProvided = true;
        return true;
    }
}
