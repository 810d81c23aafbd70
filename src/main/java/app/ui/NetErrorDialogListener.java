package app.ui;

import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

/**
 * Listener of the AI home screen's "network error" message. The message has only an OK button and closes itself, so
 * neither answer has more to do.
 */
public final class NetErrorDialogListener implements DialogCallback {
    public final AIHomeActivity activity;

    public NetErrorDialogListener(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
