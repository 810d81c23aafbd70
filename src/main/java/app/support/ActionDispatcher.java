package app.support;

import android.app.Activity;

import com.selviro.ai.ui.dialog.DialogCallback;

import app.callback.CallbackDispatcher;

/**
 * The follow-up of a tip dialog shown after an account request succeeded: closing the dialog either
 * way finishes the screen held by the wrapped dispatcher. Kind 21 is the email screen, 22 the
 * password screen, 29 the register screen.
 */
public final class ActionDispatcher implements DialogCallback {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        finishScreen();
    }

    @Override
    public void onConfirm() {
        finishScreen();
    }

    private void finishScreen() {
        ((Activity) ((CallbackDispatcher) target).target).finish();
    }
}
