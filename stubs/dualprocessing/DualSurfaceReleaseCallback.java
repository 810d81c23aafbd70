// Stand-in for CameraX's surface-request result listener of DualSurfaceProcessor, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 16).
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public class DualSurfaceReleaseCallback implements Consumer<Object> {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public DualSurfaceReleaseCallback(DualSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // Unlike CameraX, nothing follows the count going down, so the processor is never checked
        // here for its final release.
        processor.inputSurfaceCount--;
    }
}
