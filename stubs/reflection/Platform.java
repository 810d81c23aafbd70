// Stand-in for fastjson2's JDKUtils flags, used by TypeDispatcher (bean info kinds).
package reflection;

import com.alibaba.fastjson2.util.JDKUtils;

import java.lang.annotation.Annotation;

public final class Platform {
    public static final int sdkInt = JDKUtils.ANDROID_SDK_INT;
    /** java.beans.Transient, when the runtime has it. */
    public static final Class<? extends Annotation> transientMarker = loadTransient();

    private static Class<? extends Annotation> loadTransient() {
        try {
            return Class.forName("java.beans.Transient").asSubclass(Annotation.class);
        } catch (Throwable error) {
            return null;
        }
    }
}
