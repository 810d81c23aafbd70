// Stand-in for CameraX's immediate surface (a DeferrableSurface already provided), used by CallbackAdapter (apply).
package core;

import android.view.Surface;

import control.PendingSurface;

/** A surface that is already there; close releases it. */
public class ReadySurface implements PendingSurface {
    public final Surface surface;
    public boolean closed;

    public ReadySurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void close() {
        closed = true;
    }
}
