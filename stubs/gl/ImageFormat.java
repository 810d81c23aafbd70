// Stand-in for CameraX's GL input format, used by CallbackAdapter (onTransformInfo).
package gl;

/** What the renderer's input texture holds. */
public enum ImageFormat {
    DEFAULT,
    YUV
}
