// Stand-in for CameraX's Threads.checkMainThread, used by ActivityTouchListener (tap to focus).
package app.threads;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
