// Stand-in for the capture callback CameraX's waitForCaptureResult registers, used by CallbackAdapter (kind 26).
package view;

import concurrent.Completer;

import control.CaptureControl;

/** Completes the completer with the first capture result the control reports. */
public class CaptureResultCallback {
    public final Completer completer;
    public final CaptureControl control;

    public CaptureResultCallback(Completer completer, CaptureControl control) {
        this.completer = completer;
        this.control = control;
    }

    public void onCaptureResult(Object result) {
        completer.set(result);
    }
}
