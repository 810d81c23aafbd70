// Stand-in for CameraX's ProcessCameraProvider, used by CallbackAdapter (kind 25).
package provider;

/** The camera provider; its set-up is done while holding lock. */
public class CameraProvider {
    public final Object lock = new Object();
}
