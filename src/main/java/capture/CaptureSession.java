package capture;

import android.view.Surface;

import camera.ManagedSurface;

/** A capture target surface. */
public class CaptureSession extends ManagedSurface {
    public CaptureSession(Surface surface) {
        super(surface);
    }
}
