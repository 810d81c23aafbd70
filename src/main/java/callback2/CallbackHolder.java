package callback2;

import com.selviro.ai.ui.dialog.DialogCallback;

import app.task.OnCompleteListener;
import app.task.Task;

/**
 * Holds a callback by kind: 22 listens on a cancellation token's task and passes the request on
 * to its dispatcher (CallbackDispatcher4 kind 27 cancels the source's task); 15 holds a font
 * callback that may be cleared before the font arrives.
 */
public final class CallbackHolder implements OnCompleteListener {
    public final int kind;
    public volatile Object value;

    public CallbackHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 22) {
            ((DialogCallback) value).onCancel();
        }
    }
}
