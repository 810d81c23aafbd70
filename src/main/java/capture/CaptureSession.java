package capture;

import android.view.Surface;

import camera.ManagedSurface;

import future.ResultFuture;

/** A capture target surface. */
public class CaptureSession extends ManagedSurface {
    public CaptureSession(Surface surface) {
        super(surface);
    }

    public boolean prepared;

    /** Gets the session ready to be opened. */
    public void prepare() {
        prepared = true;
    }

    /** Opens the session on the surface; no camera runs here, so it is open at once. */
    public ResultFuture open() {
        return ResultFuture.done(null);
    }
}
