// Camera preview state (CameraX's SurfaceView/TextureView implementation: pending request, release listener), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 21); in src because its release listener is the app's SportModePickListener.
package camerautil;

import app.callback2.SportModePickListener;
import camera.PreviewConfig;

public class PreviewSurfaceHolder {
    public PreviewConfig pendingRequest;
    public Object pendingState;
    public SportModePickListener releaseListener;
}
