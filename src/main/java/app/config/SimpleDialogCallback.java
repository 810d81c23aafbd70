package app.config;

import com.selviro.ai.ui.dialog.DialogCallback;

/**
 * A message dialog's buttons when they only close it (kind 4: AIHomeActivity.showMessageDialog,
 * AIHomeRecordCardActivity.showMessageDialog, SettingsActivity.showMessageDialog):
 * the dialog dismisses itself, nothing else happens.
 */
public final class SimpleDialogCallback implements DialogCallback {
    public final int kind;

    public SimpleDialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
