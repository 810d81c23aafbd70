// Stand-in for CameraX's TextureView surface-request callback, used by com.selviro.ai.model.ModelTask (kind 5) only as a type.
package surface;

public class SurfaceCallback {
}
