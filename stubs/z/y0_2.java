// Stand-in for CameraX's MutableOptionsBundle under its minified name (o = insertOption), used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

/** Options that can still be set. */
public class y0_2 extends d1_2 {
    public void o(c_2 option, Object value) {
        options.put(option, value);
    }
}
