// Stand-in for Camera2CameraControlImpl's waitForSessionUpdateId resolver, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 25).
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SessionUpdateWaiter implements CallbackToFutureAdapter.Resolver<Object> {
    public final CaptureControl control;
    public final long sessionId;

    public SessionUpdateWaiter(CaptureControl control, long sessionId) {
        this.control = control;
        this.sessionId = sessionId;
    }

    /** The library waits for a capture result tagged with this update id; no camera runs here, so it is done at once. */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(null);
        return "waitForSessionUpdateId:" + sessionId;
    }
}
