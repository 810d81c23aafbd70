package processing;

/** One output surface handed to a surface processor (CameraX's SurfaceOutput); close() gives it back. */
public interface ProcessorOutput {
    void close();
}
