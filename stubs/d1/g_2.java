// Stand-in for androidx.core's ActivityRecreator statics under a minified name, used by com.galvozo.fota.DispatchRunnable (kind 18): b = Activity.mMainThread, c = Activity.mToken, d / e = ActivityThread.performStopActivity (3 / 2 parameters), f = requestRelaunchActivity, g = the main-thread handler; each is null when not found.
package d1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The hidden members ActivityRecreator uses on older releases, looked up once. */
public final class g_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Class<?> a = activityThreadClass();
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method f = relaunchMethod();

    private g_2() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        if (a == null) {
            return null;
        }
        try {
            Method method = a.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method relaunchMethod() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if ((sdkInt != 26 && sdkInt != 27) || a == null) {
            return null;
        }
        try {
            Method method = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
