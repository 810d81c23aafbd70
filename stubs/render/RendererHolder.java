// Stand-in for CameraX's DualSurfaceProcessor/DefaultSurfaceProcessor GL side, used by CallbackAdapter (kind 24) and app.dispatch.DispatchRunnable (kinds 26, 27).
package render;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import processing.GlRenderer;

/** Holds a renderer and runs work on its GL thread; once released, the failure action runs instead. */
public class RendererHolder {
    public final GlRenderer renderer = new GlRenderer();
    public final Executor glExecutor;
    public boolean released;

    public RendererHolder(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    public void runOnGlThread(Runnable task, Runnable onFailure) {
        if (released) {
            onFailure.run();
            return;
        }
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
