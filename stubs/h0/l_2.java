// Stand-in for CameraX's SurfaceOutput as a processor's outputs map holds it (b = close), used by com.galvozo.fota.DispatchRunnable (kinds 23, 26).
package h0;

/** One output of a processor; b closes it. */
public class l_2 {
    public boolean closed;

    public void b() {
        closed = true;
    }
}
