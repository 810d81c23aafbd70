// Stand-in for CameraX's CameraCaptureCallback, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 26) only as a type.
package camerabase;

public class SessionCaptureCallback {
}
