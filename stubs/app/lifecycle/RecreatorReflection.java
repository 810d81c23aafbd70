// Stand-in for androidx.core's ActivityRecreator reflection lookups, used by FutureRunnable (kind 27).
package app.lifecycle;

import android.os.IBinder;

import java.lang.reflect.Method;

/** ActivityThread's performStopActivity, with three or two parameters; null when absent. */
public final class RecreatorReflection {
    public static final Method performStopActivity3Params = find(IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params = find(IBinder.class, boolean.class);

    private RecreatorReflection() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
