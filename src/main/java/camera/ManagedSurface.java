package camera;

import android.view.Surface;

import com.google.common.util.concurrent.SettableFuture;

/** A surface handed to the camera; closeFuture completes once it is closed. */
public abstract class ManagedSurface {
    public final Surface surface;
    public final SettableFuture<Void> closeFuture = SettableFuture.create();

    protected ManagedSurface(Surface surface) {
        this.surface = surface;
    }

    public void close() {
        closeFuture.set(null);
    }
}
