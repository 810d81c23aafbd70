// Stand-in for CameraX's PreviewConfig under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

/** The config of a preview use case. */
public class e1_2 implements r0_2 {
    public final d1_2 options;

    public e1_2(d1_2 options) {
        this.options = options;
    }

    @Override
    public d1_2 getOptions() {
        return options;
    }
}
