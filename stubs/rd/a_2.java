// Stand-in for the camera-scan library's resolution filter under its minified name (kind 1 preview, 0 analysis), used by com.galvozo.fota.DispatchRunnable (default kind).
package rd;

import d0.j_2;

/** Filters the supported sizes by the camera config of the scan. */
public class a_2 {
    public final j_2 config;
    public final int kind;

    public a_2(j_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
