/*
 * Adapts a CameraInfoProvider to the CameraStateProvider interface: camera state and timestamp are
 * read straight from the wrapped provider on each call.
 */
package camera.zoom;

import core.CameraStateProvider;

import impl.CameraInfoProvider;
import impl.CameraState;

public final class CameraStateAdapter implements CameraStateProvider {

    public final CameraInfoProvider cameraInfo;

    public CameraStateAdapter(CameraInfoProvider cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final CameraState getCameraState() {
        return this.cameraInfo.getCameraState();
    }

    @Override
    public final int getSensorRotation() {
        // Fixed at 0; the wrapped provider is not asked.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.cameraInfo.getTimestamp();
    }
}
