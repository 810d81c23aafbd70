/*
 * Keeps one shared Handler on the main Looper, and postDelayed queues a task to run on the main
 * thread after the given delay.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class UiHandler {
    public static final UiHandler INSTANCE = new UiHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
