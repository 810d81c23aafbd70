// Stand-in for CameraX's DualSurfaceProcessor (its GL thread, textures and outputs), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 16, 17).
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import processing.ProcessorOutput;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualGlRenderer renderer = new DualGlRenderer();
    public final Executor glExecutor;
    public final Handler glHandler;
    public final Map<ProcessorOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public long frames;

    public DualSurfaceProcessor(Executor glExecutor, Handler glHandler) {
        this.glExecutor = glExecutor;
        this.glHandler = glHandler;
    }

    /** The library draws both textures into the outputs here (GL); the stand-in counts the frames. */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frames++;
    }
}
