package com.dalravik.shesheng.ui;

import android.view.View;

// Forwards a click to the KeySettingActivity handler selected by action.
public final class KeySettingClickListener implements View.OnClickListener {
    public final int action;
    public final KeySettingActivity activity;
    public KeySettingClickListener(KeySettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 10 map one to one onto the numbered handlers. The action is final, so a
        // listener never changes its route after construction.
        switch (action) {
            case 0:
                KeySettingActivity.onClickAction0(this.activity, view);
                return;
            case 1:
                KeySettingActivity.onClickAction1(this.activity, view);
                return;
            case 2:
                KeySettingActivity.onClickAction2(this.activity, view);
                return;
            case 3:
                KeySettingActivity.onClickAction3(this.activity, view);
                return;
            case 4:
                KeySettingActivity.onClickAction4(this.activity, view);
                return;
            case 5:
                KeySettingActivity.onClickAction5(this.activity, view);
                return;
            case 6:
                KeySettingActivity.onClickAction6(this.activity, view);
                return;
            case 7:
                KeySettingActivity.onClickAction7(this.activity, view);
                return;
            case 8:
                KeySettingActivity.onClickAction8(this.activity, view);
                return;
            case 9:
                KeySettingActivity.onClickAction9(this.activity, view);
                return;
            case 10:
                KeySettingActivity.onClickAction10(this.activity, view);
                return;
            // Any other value, including negatives, goes to the action 11 handler instead of being
            // dropped, so a wrong index silently runs that handler.
            default:
                KeySettingActivity.onClickAction11(this.activity, view);
                return;
        }
    }
}
