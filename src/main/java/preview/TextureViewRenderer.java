package preview;

/** Shows the camera preview in a TextureView (CameraX's TextureViewImplementation); pendingSurface waits to be released. */
public class TextureViewRenderer {
    public Object pendingSurface;
}
