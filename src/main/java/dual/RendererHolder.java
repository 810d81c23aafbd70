package dual;

/** The processor that draws two cameras' frames into one output (CameraX's DualSurfaceProcessor). */
public class RendererHolder extends processing.SurfaceProcessor {
    public RendererHolder(java.util.concurrent.Executor glExecutor) {
        super(glExecutor);
    }
}
