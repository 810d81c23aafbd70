/*
 * Routes a tap on a ConfirmDialogFragment button to its callback: action 0 is confirm, and any
 * other value is cancel.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfirmDialogFragment confirmDialogFragment = this.dialog;
                // Confirm dismisses only when dismissOnConfirm is set, yet onConfirm runs either
                // way.
                if (confirmDialogFragment.dismissOnConfirm) {
                    confirmDialogFragment.dismiss();
                }
                DialogCallback dialogCallback = confirmDialogFragment.callback;
                // A null callback is allowed, and the tap then only affects dismissal.
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                    return;
                }
                return;
            default:
                ConfirmDialogFragment confirmDialogFragment2 = this.dialog;
                // Cancel always dismisses first and then calls onCancel.
                confirmDialogFragment2.dismiss();
                DialogCallback dialogCallback2 = confirmDialogFragment2.callback;
                if (dialogCallback2 != null) {
                    dialogCallback2.onCancel();
                    return;
                }
                return;
        }
    }

    public DialogClickListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.action = i;
        this.dialog = confirmDialogFragment;
    }
}
