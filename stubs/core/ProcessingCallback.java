// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener, used by CallbackAdapter.
package core;

/** Told the transformation of the camera output. */
public interface ProcessingCallback {
    void onTransformInfo(TransformInfo info);
}
