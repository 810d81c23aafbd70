// Stand-in for CameraX's image info (camera state, rotation, timestamp), used by CameraStateAdapter.
package core;

import impl.CameraState;

/** The camera state, sensor rotation and timestamp of an image. */
public interface CameraStateProvider {
    CameraState getCameraState();

    int getSensorRotation();

    long getTimestamp();
}
