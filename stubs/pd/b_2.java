// Stand-in for the camera-scan library's analyzer bridge under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package pd;

/** Gets the frames of the scan's image analysis; counts them (no decoder runs here). */
public class b_2 implements x.e0_2.Analyzer {
    public final c_2 cameraScan;
    public int frames;

    public b_2(c_2 cameraScan) {
        this.cameraScan = cameraScan;
    }

    @Override
    public void analyze(Object image) {
        frames++;
    }
}
