// Stand-in for Camera2CameraControlImpl's CaptureResultListener (true = done, remove it), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 27).
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultCheck {
    boolean onCaptureResult(TotalCaptureResult result);
}
