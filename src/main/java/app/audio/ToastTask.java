/*
 * Shows a short toast with the message and stores it in ToastUtils2.toast for mode 0, or in
 * ToastUtils.toast for any other mode. Toast.makeText needs a Looper thread, so run must execute
 * on one, usually the main thread.
 */
package app.audio;

import android.content.Context;
import android.widget.Toast;

import app.picture.ToastUtils;
import app.picture.ToastUtils2;

public final class ToastTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String message;

    public ToastTask(Context context, String message, int mode) {
        this.mode = mode;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str2 = this.message;
                // Duration 0 is Toast.LENGTH_SHORT.
                ToastUtils2.toast = Toast.makeText(this.context, str2, 0);
                ToastUtils2.toast.show();
                return;
            default:
                String str = this.message;
                ToastUtils.toast = Toast.makeText(this.context, str, 0);
                ToastUtils.toast.show();
        }
    }
}
