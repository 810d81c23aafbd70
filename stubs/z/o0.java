// Stand-in for CameraX's ImageAnalysisConfig under its minified name (e = backpressure strategy, b = image queue depth options), used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

/** The config of an image analysis use case. */
public class o0 implements r0_2 {
    public static final c_2 e = new c_2("camerax.core.imageAnalysis.backpressureStrategy");
    public static final c_2 b = new c_2("camerax.core.imageAnalysis.imageQueueDepth");

    public final d1_2 options;

    public o0(d1_2 options) {
        this.options = options;
    }

    @Override
    public d1_2 getOptions() {
        return options;
    }
}
