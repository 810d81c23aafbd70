package preview;

/** Shows the camera preview in a TextureView (CameraX's TextureViewImplementation); pendingSurface waits to be released. */
public class TextureViewRenderer {
    public Object pendingSurface;
    /** Told once the previous surface may be released (cleared after it runs). */
    public app.callback2.SportModePickListener pickListener;
    /** The current surface-request callback and preview request; cleared when their surface is released. */
    public surface.SurfaceCallback surfaceCallback;
    public camera.PreviewConfig previewConfig;
}
