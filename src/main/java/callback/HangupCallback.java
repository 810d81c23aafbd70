package callback;

import android.app.Activity;

import com.selviro.ai.ui.dialog.DialogCallback;

/**
 * The hang-up confirm dialog's buttons (kind 13, AIChatCallActivity): confirm ends the call screen
 * (its onDestroy ends the feature and reports the call time); cancel keeps the call.
 */
public final class HangupCallback implements DialogCallback {
    public final int kind;
    public final Object target;

    public HangupCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ((Activity) target).finish();
    }
}
