/*
 * Routes the policy dialog's button clicks to the fragment's instance handlers, choosing confirm
 * or cancel by an action code set in the constructor.
 */
package com.dalravik.shesheng.ui.dialog;

import android.view.View;

public final class PolicyClickListener implements View.OnClickListener {
    public final int action;
    public final PolicyDialogFragment fragment;

    public PolicyClickListener(PolicyDialogFragment policyDialogFragment, int action) {
        this.action = action;
        this.fragment = policyDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 confirms; everything else cancels.
        switch (this.action) {
            case 0:
                this.fragment.onConfirmClick(view);
                return;
            default:
                this.fragment.onCancelClick(view);
                return;
        }
    }
}
