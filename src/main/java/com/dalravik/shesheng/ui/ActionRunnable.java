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
        // target is cast to the type that matches the action. Pairing an action with the wrong
        // target type throws ClassCastException when this runs.
        switch (action) {
            case 0:
                FindPasswordActivity$2.finishActivity((FindPasswordActivity$2) target);
                return;
            case 1:
                FindPasswordActivity.dismissMsgDialog((FindPasswordActivity) target);
                return;
            case 2:
                LoginRegisterActivity.dismissMsgDialog((LoginRegisterActivity) target);
                return;
            // Any action above 2, or below 0, treats target as a SplashActivity.
            default:
                SplashActivity.jumpAfterSplash((SplashActivity) target);
                return;
        }
    }
}
