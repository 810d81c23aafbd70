// Stand-in for CameraX's capture result, used by CameraStateAdapter.
package impl;

/** The camera state and timestamp of a capture. */
public interface CameraInfoProvider {
    CameraState getCameraState();

    long getTimestamp();
}
