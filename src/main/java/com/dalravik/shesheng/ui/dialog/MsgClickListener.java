/*
 * Turns clicks on the message dialog's buttons into calls to the fragment's static confirm or
 * cancel handler, chosen by an action code fixed when the listener is built.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class MsgClickListener implements View.OnClickListener {
    public final int action;
    public final MsgDialogFragment fragment;

    public MsgClickListener(MsgDialogFragment msgDialogFragment, int action) {
        this.action = action;
        this.fragment = msgDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 confirms; any other code cancels.
        switch (this.action) {
            case 0:
                MsgDialogFragment.onConfirmClick(this.fragment, view);
                return;
            default:
                MsgDialogFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
