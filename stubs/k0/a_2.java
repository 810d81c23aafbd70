// Stand-in for CameraX's AspectRatioStrategy under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package k0;

/** The preferred aspect ratio and the fallback rule. */
public class a_2 {
    public final int ratio;
    public final int fallbackRule;

    public a_2(int ratio, int fallbackRule) {
        this.ratio = ratio;
        this.fallbackRule = fallbackRule;
    }
}
