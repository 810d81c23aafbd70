// Stand-in for a CameraX use-case builder under its minified name (b = its mutable options; kind 1 preview, 0 image analysis), used by com.galvozo.fota.DispatchRunnable (default kind).
package x;

import z.y0_2;

/** A use-case builder: the options set so far. */
public class b0_2 {
    public final int kind;
    public final y0_2 b = new y0_2();

    public b0_2(int kind) {
        this.kind = kind;
    }
}
