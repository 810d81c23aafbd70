/*
 * Maps a checkbox's checked change to one of two password-visibility handlers on an
 * InputAccountView; the action number given at construction decides which password field is
 * switched.
 */
package com.dalravik.shesheng.widget;

import android.widget.CompoundButton;

/**
 * Lambda check listener.
 */
public final class InputAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int checkAction;
    public final InputAccountView accountView;

    public InputAccountCheckListener(InputAccountView accountView, int checkAction) {
        this.checkAction = checkAction;
        this.accountView = accountView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        // Action 0 targets the first password field; every other value, including the 1 used by
        // InputAccountView, targets the confirmation field.
        switch (checkAction) {
            case 0:
                InputAccountView.onPwdVisibilityChanged(accountView, checkBox, checked);
                break;
            default:
                InputAccountView.onPwdAgainVisibilityChanged(accountView, checkBox, checked);
                break;
        }
    }
}
