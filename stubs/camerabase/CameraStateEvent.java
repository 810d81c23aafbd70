// Stand-in for CameraX's CameraState, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 28).
package camerabase;

public class CameraStateEvent {
    public final int type;

    public CameraStateEvent(int type) {
        this.type = type;
    }
}
