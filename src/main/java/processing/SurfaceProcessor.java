package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws camera frames into the output surfaces on its GL thread (CameraX's DefaultSurfaceProcessor).
 * Once released, new work is not run: its failure action runs instead.
 */
public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final executor.GlExecutor glExecutor;
    /** The GL thread's handler (frame-available callbacks); null until the GL thread runs. */
    public Handler glHandler;
    /** The outputs and the surfaces the renderer draws them to. */
    public final Map<ProcessorOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    /** Input surfaces handed out and not yet released. */
    public int inputSurfaceCount;
    public long frames;
    public final GlRenderer renderer = new GlRenderer();

    public SurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor instanceof executor.GlExecutor ? (executor.GlExecutor) glExecutor : glExecutor::execute;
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

    /** The same as execute: task on the GL thread, onFailure when that is not possible. */
    public void runOnGlThread(Runnable task, Runnable onFailure) {
        execute(task, onFailure);
    }

    /** The library draws the input texture into every output here (GL); the stand-in counts the frames. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frames++;
    }
}
