/*
 * Queues runnables on the main looper through one shared handler, so they run on the UI thread
 * after messages already queued.
 */
package timer;

import android.os.Handler;
import android.os.Looper;

/** Posts runnables to the main thread. */
public class MainThreadHolder {
    public static final MainThreadHolder instance = new MainThreadHolder();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
