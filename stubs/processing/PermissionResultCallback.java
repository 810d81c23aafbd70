// Stand-in for CameraX's SurfaceOutput, used by SurfaceReleaseAction.
package processing;

/** An output surface handed to a processor; closed when the consumer is done with it. */
public interface PermissionResultCallback {
    void close();
}
