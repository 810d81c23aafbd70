// Stand-in for CameraX's CaptureSession (its lock a, session opener d and state i, an unboxed State: ordinal + 1),
// used by VariantHolder (kind 10, the open-session future callback).
package app.translate;

public class k0_2 {
    /** The opener of the capture session; q stops it. */
    public interface Opener {
        void q();
    }

    public final Object a = new Object();
    public Opener d;
    public int i = 1;

    /** Finishes closing: the session is released. */
    public void d() {
        synchronized (a) {
            i = 8;
        }
    }
}
