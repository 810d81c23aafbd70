package app.callback2;

import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

public final class RecordSummaryDialogCallback implements DialogCallback {

    public final RecordSummaryActivity activity;

    public RecordSummaryDialogCallback(RecordSummaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the dialog has no effect.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Confirming opens the options dialog. showMessage passes the given text on to the summary
        // dialog.
        RecordSummaryActivity.showOptionsDialog(activity);
    }

    public void showMessage(String message) {
        RecordSummaryActivity.showSummaryDialog(activity, message);
    }
}
