// Stand-in for CameraX's ImageOutputConfig under its minified name (x0 = the resolution selector option, i = validateConfig), used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

/** The config of a use case that outputs images. */
public interface r0_2 {
    c_2 x0 = new c_2("camerax.core.imageOutput.resolutionSelector");

    d1_2 getOptions();

    /** Checks the config: it must have its options and a resolution selector. */
    static void i(r0_2 config) {
        if (config.getOptions() == null || config.getOptions().get(x0) == null) {
            throw new IllegalArgumentException("The use case config has no resolution selector.");
        }
    }
}
