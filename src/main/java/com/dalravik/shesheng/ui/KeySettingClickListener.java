/*
 * Routes a KeySettingActivity click to a handler chosen by the action code fixed at construction.
 * Codes 0 and 2 call chooseSide with true and codes 1 and 3 call it with false. Codes 4 to 10 open
 * the function screen for a UiAction gesture, and any code above 10 shows the reset dialog.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

import com.dalravik.shesheng.constant.protocol.UiAction;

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
        switch (action) {
            case 0:
                this.activity.chooseSide(true);
                return;
            case 1:
                this.activity.chooseSide(false);
                return;
            case 2:
                this.activity.chooseSide(true);
                return;
            case 3:
                this.activity.chooseSide(false);
                return;
            // Codes 4 and 8 both pass LONG_PRESS, so two codes show the same gesture; 5, 6, 7, 9
            // and 10 map to CLICK, DOUBLE_CLICK, TRIPLE_HIT, FOUR_HIT and FIVE_HIT.
            case 4:
                this.activity.showFunction(UiAction.LONG_PRESS);
                return;
            case 5:
                this.activity.showFunction(UiAction.CLICK);
                return;
            case 6:
                this.activity.showFunction(UiAction.DOUBLE_CLICK);
                return;
            case 7:
                this.activity.showFunction(UiAction.TRIPLE_HIT);
                return;
            case 8:
                this.activity.showFunction(UiAction.LONG_PRESS);
                return;
            case 9:
                this.activity.showFunction(UiAction.FOUR_HIT);
                return;
            case 10:
                this.activity.showFunction(UiAction.FIVE_HIT);
                return;
            default:
                this.activity.showResetDialog();
                return;
        }
    }
}
