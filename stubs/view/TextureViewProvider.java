// Stand-in for CameraX's TextureViewImplementation, used by CallbackAdapter (kind 27).
package view;

import camera.PreviewConfig;

/** The TextureView preview; request is the surface request it answers. */
public class TextureViewProvider {
    public PreviewConfig request;
}
