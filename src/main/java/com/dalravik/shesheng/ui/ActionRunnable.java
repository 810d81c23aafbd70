/*
 * Runs one deferred UI step chosen by action and casts target to the activity that step needs: 0
 * and 1 expect a FindPasswordActivity, 2 a LoginRegisterActivity, and any other value a
 * SplashActivity.
 */
package com.dalravik.shesheng.ui;

// Runs the deferred action selected by action on the given target.
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast happens only when run, so a target of the wrong type fails here with a
        // ClassCastException rather than at construction.
        switch (action) {
            case 0:
                ((FindPasswordActivity) target).finish();
                return;
            case 1:
                ((FindPasswordActivity) target).msgDialogFragment.dismiss();
                return;
            case 2:
                ((LoginRegisterActivity) target).dismissDialog();
                return;
            default:
                ((SplashActivity) target).jumpAfterSplash();
                return;
        }
    }
}
