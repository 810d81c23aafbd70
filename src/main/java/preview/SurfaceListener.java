package preview;

/** The TextureView surface listener of a preview renderer. */
public class SurfaceListener {
    public final TextureViewRenderer renderer;

    public SurfaceListener(TextureViewRenderer renderer) {
        this.renderer = renderer;
    }
}
