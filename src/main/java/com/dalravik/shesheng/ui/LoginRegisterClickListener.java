package com.dalravik.shesheng.ui;

import android.view.View;

// Forwards a click to the LoginRegisterActivity handler selected by action.
public final class LoginRegisterClickListener implements View.OnClickListener {
    public final int action;
    public final LoginRegisterActivity activity;
    public LoginRegisterClickListener(LoginRegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 2 select their numbered handler. Every other value, not only 3, goes to the
        // action 3 handler.
        switch (action) {
            case 0:
                LoginRegisterActivity.onClickAction0(this.activity, view);
                return;
            case 1:
                LoginRegisterActivity.onClickAction1(this.activity, view);
                return;
            case 2:
                LoginRegisterActivity.onClickAction2(this.activity, view);
                return;
            default:
                LoginRegisterActivity.onClickAction3(this.activity, view);
                return;
        }
    }
}
