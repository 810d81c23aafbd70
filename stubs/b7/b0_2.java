// Stand-in for CameraX's CameraControl.OperationCanceledException under its minified name, used by BoolDispatchRunnable (default kind).
package b7;

/** The camera operation was cancelled (for example the control became inactive). */
public class b0_2 extends Exception {
    public b0_2(String message) {
        super(message);
    }
}
