// Stand-in for CameraX's SurfaceRequest.TransformationInfo, used by CallbackAdapter (onTransformInfo).
package core;

/** The transformation of the camera output; hasCameraTransform: the camera applies one. */
public class TransformInfo {
    public final boolean hasCameraTransform;

    public TransformInfo(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}
