package app.handlers;

import com.selviro.ai.model.ModelCallback;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;

import app.callback2.CardRecordSummaryDialogListener;

/**
 * A model's progress, routed by kind. Kind 21 (target: the card summary's dialog listener): a transcription language
 * switch; when it ends the summary screen's loading dialog closes, and an error is shown as a message.
 */
public final class CallbackRouter implements ModelCallback {
    public final int kind;
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private CardRecordSummaryActivity activity() {
        return ((CardRecordSummaryDialogListener) target).activity;
    }

    private void closeLoading() {
        ProgressDialogFragment loading = activity().loadingDialog;
        if (loading.isAdded()) {
            loading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStatus(int percent) {
    }

    @Override
    public void onSuccess() {
        closeLoading();
    }

    @Override
    public void onError(String message) {
        closeLoading();
        CardRecordSummaryActivity.showMessageDialog(activity(), false, message);
    }
}
