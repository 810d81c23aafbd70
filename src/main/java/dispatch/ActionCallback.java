package dispatch;

import app.callback2.SuccessCallback;

/**
 * The step a record-card home screen runs once its auth check has passed, told apart by kind
 * (8: the check on opening the screen, 9: the check after the user confirmed a dialog).
 */
public final class ActionCallback implements SuccessCallback {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }
}
