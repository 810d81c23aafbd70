// Stand-in for CameraX's Camera2CameraControlImpl (session update id, session callbacks), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 25, 26).
package camera2;

import camerautil.CallbackRegistry;

public class CaptureControl {
    public final CallbackRegistry sessionCallbacks = new CallbackRegistry();
    private long sessionUpdateId;

    /** Marks the session config changed and returns the new update id. */
    public synchronized long updateSession() {
        return ++sessionUpdateId;
    }

    public synchronized long getSessionUpdateId() {
        return sessionUpdateId;
    }
}
