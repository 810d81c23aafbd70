// Stand-in for CameraX's SurfaceOutputImpl under its minified name, used by com.galvozo.fota.DispatchRunnable (kind 21).
package h0;

/** One output surface of a processor; close releases it. */
public class m_2 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
