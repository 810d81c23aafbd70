package app.audio;

import android.os.Handler;
import android.os.Looper;

import app.callback2.TaskDispatcher;

/** The main thread's task dispatcher (a Handler on the main looper). */
public final class MainThreadHolder {
    public static final TaskDispatcher dispatcher = new TaskDispatcher(new Handler(Looper.getMainLooper()));

    private MainThreadHolder() {
    }
}
