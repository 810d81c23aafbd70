package listener;

import com.selviro.ai.ui.dialog.DialogCallback;

/** The callback of an information dialog: confirming or cancelling only closes it. */
public final class ConfirmListener implements DialogCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
