/*
 * Confirm callback for the call-summary screen. On confirm, it gives the activity's template
 * dialog a fresh CallTransSummaryCallback and shows it, unless that dialog is already attached.
 * Errors reported through a go through showMessage to the activity's message dialog.
 */
package app.callback2;

import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;

public final class CallTransSummaryDialogListener implements DialogCallback {

    public final CallTransSummaryActivity activity;
    /** The same screen under another name (viewmodel.CallTransSummaryCallback reads a.e). */
    public final CallTransSummaryActivity a;

    public CallTransSummaryDialogListener(CallTransSummaryActivity activity) {
        this.activity = activity;
        this.a = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        CallTransSummaryActivity activity = this.activity;
        TemplateDialogFragment tipDialog = activity.tipDialog;
        // Skipping while the dialog is attached stops repeated confirms from showing the reused
        // dialog twice.
        if (tipDialog.isAdded()) {
            return;
        }
        // Show dialog
        tipDialog.listener = new CallTransSummaryCallback(activity);
        tipDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
    }

    /** The mind-map / summary request failed (viewmodel.CallTransSummaryCallback): the message is shown. */
    public void a(String message) {
        // Delegates, so both entry points share one way of showing the message.
        showMessage(message);
    }

    public void showMessage(String msg) {
        CallTransSummaryActivity.showMessageDialog(activity, msg);
    }
}
