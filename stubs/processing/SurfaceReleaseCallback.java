// Stand-in for CameraX's surface-request result listener of DefaultSurfaceProcessor, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 14).
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import camera.PreviewConfig;

public class SurfaceReleaseCallback implements Consumer<Object> {
    public final SurfaceProcessor processor;
    public final PreviewConfig request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaseCallback(SurfaceProcessor processor, PreviewConfig request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    /** The request is done with the surface: the texture and surface are freed and the input count drops. */
    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
