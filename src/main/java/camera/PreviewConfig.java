package camera;

import android.util.Size;

import futures.FutureCompleter;

/**
 * A request for a preview surface of a resolution; completer is told when the surface is done with.
 */
public class PreviewConfig {
    public final Size resolution;
    public FutureCompleter completer;
    public boolean cancelled;

    public PreviewConfig(Size resolution) {
        this.resolution = resolution;
    }

    public void cancel() {
        cancelled = true;
    }
}
