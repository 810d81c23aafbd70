/*
 * Confirm callback for the record summary screen: confirming starts the summary through the
 * activity's static helper, cancelling does nothing, and showMessage forwards a text to the
 * activity's summary dialog.
 */
package app.callback2;

import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

public final class RecordSummaryDialogListener implements DialogCallback {
    public final RecordSummaryActivity activity;

    public RecordSummaryDialogListener(RecordSummaryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        RecordSummaryActivity.startSummary(this.activity);
    }

    public void showMessage(String message) {
        RecordSummaryActivity.showSummaryDialog(this.activity, message);
    }
}
