// Stand-in for CameraX's Threads under its minified name (b = checkMainThread), used by com.galvozo.fota.DispatchRunnable (default kind).
package ac;

import android.os.Looper;

/** Thread checks. */
public final class a_2 {

    private a_2() {
    }

    public static void b() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
