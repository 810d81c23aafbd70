package processing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws camera frames into the output surfaces on its GL thread (CameraX's DefaultSurfaceProcessor).
 * Once released, new work is not run: its failure action runs instead.
 */
public class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Executor glExecutor;

    public SurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /** Runs task on the GL thread; runs onFailure when released or when the thread takes no more work. */
    public void execute(Runnable task, Runnable onFailure) {
        if (released.get()) {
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
