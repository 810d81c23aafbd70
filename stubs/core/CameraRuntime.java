// Stand-in for CameraX's CameraX instance (initialized by ProcessCameraProvider), used by CallbackAdapter (kind 25).
package core;

import future.ResultFuture;

/** The camera runtime (handed on as the camera settings once set up). No camera runs here: initializing is done at once. */
public class CameraRuntime extends camera.CameraSettings {
    private final ResultFuture initializeFuture = ResultFuture.done(null);

    public ResultFuture getInitializeFuture() {
        return initializeFuture;
    }
}
