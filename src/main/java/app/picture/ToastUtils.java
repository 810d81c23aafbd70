package app.picture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.audio.ToastTask;

/**
 * Short toasts of the companion app (the previous toast is cancelled, the new one is shown on
 * the main thread through ToastTask, which keeps it in {@link #toast}), and the log calls of the
 * camera and executor code.
 */
public final class ToastUtils {
    public static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        ToastTask task = new ToastTask(context, message, 1);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWarn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
