// Stand-in for CameraX's camera state observer, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 28).
package camerabase;

public interface StateObserver {
    void onNewState(CameraStateEvent state);
}
