/*
 * Routes a FindPasswordActivity click by the action code given at construction: 0 resets the
 * password, 1 shows the code picker dialog, and any other value sends the code, with the clicked
 * view playing no part in the choice.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

// Forwards a click to the FindPasswordActivity handler selected by action.
public final class FindPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final FindPasswordActivity activity;
    public FindPasswordClickListener(FindPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.resetPassword();
                return;
            case 1:
                this.activity.showCodePickerDialog();
                return;
            default:
                this.activity.sendCode();
                return;
        }
    }
}
