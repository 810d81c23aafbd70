package camera;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

import futures.FutureCompleter;

/**
 * A request for a preview surface of a resolution; completer is told when the surface is done with.
 */
public class PreviewConfig {
    public final Size resolution;
    public FutureCompleter completer;
    public boolean cancelled;
    public Surface surface;
    public Executor resultExecutor;
    public Consumer resultListener;
    /** In a dual-camera request: true for the primary camera's stream. */
    public boolean isPrimary;
    public Executor transformationExecutor;
    public Object transformationListener;

    public PreviewConfig(Size resolution) {
        this.resolution = resolution;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Answers the request with surface; resultListener is told on resultExecutor once it is no longer used. */
    public void provideSurface(Surface surface, Executor resultExecutor, Consumer resultListener) {
        this.surface = surface;
        this.resultExecutor = resultExecutor;
        this.resultListener = resultListener;
    }

    /** Sets who is told (on executor) of the surface's transformation info. */
    public void setTransformationListener(Executor executor, Object listener) {
        this.transformationExecutor = executor;
        this.transformationListener = listener;
    }
}
