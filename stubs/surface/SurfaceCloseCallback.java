// Stand-in for CameraX's output-close listener of a surface processor (kind 1 SurfaceProcessor, 2 DualSurfaceProcessor), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 13, 17).
package surface;

import android.view.Surface;

import function.ValueConsumer;
import processing.ProcessorOutput;

public class SurfaceCloseCallback implements ValueConsumer {
    public final Object processor;
    public final int kind;
    public final ProcessorOutput output;

    public SurfaceCloseCallback(Object processor, int kind, ProcessorOutput output) {
        this.processor = processor;
        this.kind = kind;
        this.output = output;
    }

    /** The output asks to close: it is closed and its surface leaves the renderer. */
    @Override
    public void accept(Object event) {
        output.close();
        Surface removed;
        if (kind == 2) {
            dualprocessing.DualSurfaceProcessor dual = (dualprocessing.DualSurfaceProcessor) processor;
            removed = dual.outputSurfaces.remove(output);
            if (removed != null) {
                dual.renderer.unregisterOutputSurface(removed);
            }
        } else {
            processing.SurfaceProcessor single = (processing.SurfaceProcessor) processor;
            removed = single.outputSurfaces.remove(output);
            if (removed != null) {
                single.renderer.unregisterOutputSurface(removed);
            }
        }
    }
}
