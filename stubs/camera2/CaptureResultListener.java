// Stand-in for Camera2CameraControlImpl's CameraControlSessionCallback (its pending result checks), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 27).
package camera2;

import java.util.HashSet;

public class CaptureResultListener {
    public final HashSet<CaptureResultCheck> pendingChecks = new HashSet<>();
}
