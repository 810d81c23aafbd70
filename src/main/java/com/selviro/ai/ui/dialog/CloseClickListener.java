/*
 * Click handler for a HintDialog whose index picks the action: index 0 dismisses the dialog and
 * then asks the source dialog's activity to start payment, and any other index only dismisses.
 */
package com.selviro.ai.ui.dialog;

import android.view.View;

import app.callback2.AuthPayErrorHandler;

public final class CloseClickListener implements View.OnClickListener {
    public final int index;
    public final HintDialog fragment;

    public CloseClickListener(HintDialog hintDialog, int i) {
        this.index = i;
        this.fragment = hintDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HintDialog hintDialog = this.fragment;
                hintDialog.dismiss();
                AuthPayErrorHandler authPayErrorHandler = hintDialog.sourceDialog;
                // The payment step is skipped when the dialog has no sourceDialog, and the
                // dismissal has already happened either way.
                if (authPayErrorHandler != null) {
                    authPayErrorHandler.activity.startPayment();
                }
                break;
            default:
                this.fragment.dismiss();
                break;
        }
    }
}
