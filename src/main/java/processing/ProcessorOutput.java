package processing;

/** One output surface handed to a surface processor (CameraX's SurfaceOutput); close() gives it back. */
public interface ProcessorOutput {
    void close();

    /** The output's surface; closeListener is told (on executor) when the output asks to be closed. */
    android.view.Surface getSurface(java.util.concurrent.Executor executor, function.ValueConsumer closeListener);
}
