// Stand-in for CameraX's OpenGlRenderer, used by CallbackAdapter (onTransformInfo) and app.dispatch.DispatchRunnable (kinds 24, 26).
package processing;

import capture.CaptureFlags;

import gl.ImageFormat;

/** The GL renderer of a surface processor. No GL runs here: it keeps its state only. */
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public ImageFormat inputFormat = ImageFormat.DEFAULT;
    public int textureId;
    public int textureName;
    public CaptureFlags dynamicRange;
    public int programTextureId = -1;
    public final java.util.Set<android.view.Surface> outputSurfaces = new java.util.LinkedHashSet<>();

    /** Initializes the renderer for the dynamic range, on the calling (GL) thread. */
    public void apply(CaptureFlags dynamicRange) {
        this.dynamicRange = dynamicRange;
        this.glThread = Thread.currentThread();
        this.initialized = true;
    }

    /** Rebuilds the shader program for the current input format on texture textureId. */
    public void configureProgram(int textureId) {
        this.programTextureId = textureId;
    }

    /** The renderer draws into surface from now on. */
    public void registerOutputSurface(android.view.Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(android.view.Surface surface) {
        outputSurfaces.remove(surface);
    }
}
