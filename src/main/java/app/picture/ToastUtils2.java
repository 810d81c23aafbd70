package app.picture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.audio.ToastTask;

/**
 * Short toasts of the AI module: the previous toast is cancelled, and the new one is shown on
 * the main thread (ToastTask mode 0 keeps it in {@link #toast}).
 */
public final class ToastUtils2 {
    public static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils2() {
    }

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        ToastTask task = new ToastTask(context, message, 0);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
