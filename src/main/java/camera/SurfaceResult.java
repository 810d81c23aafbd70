package camera;

/**
 * How a surface request ended (CameraX's SurfaceRequest.Result): 0 used, 1 request cancelled,
 * 2 invalid surface, 3 surface already provided, 4 will not provide.
 */
public final class SurfaceResult {
    public final int resultCode;
    public final Object surface;

    public SurfaceResult(int resultCode, Object surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
