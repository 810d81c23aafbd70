package app.listeners;

import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

/**
 * A dialog listener that keeps the screen it answers for (target). Kind 26: the record list's upload-failed dialog,
 * whose answers close it. Other kinds are held by app.callbacks.CallbackDispatcher, which reads target.
 */
public final class ListenerDispatcher implements DialogCallback {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        if (kind == 26) {
            ((RecordListActivity) target).retryDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfirm() {
        if (kind == 26) {
            ((RecordListActivity) target).retryDialog.dismissAllowingStateLoss();
        }
    }
}
