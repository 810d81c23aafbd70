/*
 * Routes a click to one of two InputAccountView actions, fixed by the number passed at
 * construction: emptying the password field or flipping between password login and code login.
 */
package com.dalravik.shesheng.widget;

import android.view.View;

/**
 * Lambda Click listener.
 */
public final class InputAccountClickListener implements View.OnClickListener {
    public final int clickAction;
    public final InputAccountView accountView;

    public InputAccountClickListener(InputAccountView accountView, int clickAction) {
        this.clickAction = clickAction;
        this.accountView = accountView;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any value other than 0 falls to the login-type toggle, so 1 and 5 behave alike.
        switch (clickAction) {
            case 0:
                InputAccountView.onClearPwdClick(accountView, view);
                break;
            default:
                InputAccountView.onLoginTypeClick(accountView, view);
                break;
        }
    }
}
