/*
 * Routes a LoginRegisterActivity click by the action code fixed at construction and passes the
 * clicked view on to the handler: 0 goes to password recovery, 1 enters as a visitor, 2 is the
 * login button and any other value is the send-code button.
 */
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
        switch (action) {
            case 0:
                this.activity.goToFindPassword(view);
                return;
            case 1:
                this.activity.enterAsVisitor(view);
                return;
            case 2:
                this.activity.onLoginButtonClick(view);
                return;
            default:
                this.activity.onSendCodeButtonClick(view);
                return;
        }
    }
}
