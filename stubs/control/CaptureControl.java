// Stand-in for CameraX's Camera2CameraControlImpl capture-callback set, used by CallbackAdapter (kind 26).
package control;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import view.CaptureResultCallback;

/** Keeps the capture callbacks with the executor each is told on. */
public class CaptureControl {
    public final List<Object[]> captureCallbacks = new ArrayList<>();

    public void addCaptureCallback(Executor executor, CaptureResultCallback callback) {
        captureCallbacks.add(new Object[] {executor, callback});
    }
}
