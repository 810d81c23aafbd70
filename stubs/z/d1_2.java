// Stand-in for CameraX's OptionsBundle under its minified name (j = from), used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

import java.util.LinkedHashMap;
import java.util.Map;

/** A set of config options and their values. */
public class d1_2 {
    public final Map<c_2, Object> options = new LinkedHashMap<>();

    /** A copy of the options of config. */
    public static d1_2 j(d1_2 config) {
        d1_2 copy = new d1_2();
        copy.options.putAll(config.options);
        return copy;
    }

    public Object get(c_2 option) {
        return options.get(option);
    }
}
