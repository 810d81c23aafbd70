/*
 * Forwards LiveData values to KeySettingActivity, and the action code decides how the untyped
 * value is cast: 0 treats it as UiInfo, 1 as BatteryInfo, and any other code as a Boolean connect
 * state. Registering an instance on LiveData of another type makes the cast fail when a value
 * arrives.
 */
package com.dalravik.shesheng.ui;

import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.UiInfo;

// Forwards LiveData changes to the KeySettingActivity handler selected by action.
public final class KeySettingObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final KeySettingActivity activity;
    public KeySettingObserver(KeySettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                this.activity.updateKeySettingUI((UiInfo) obj);
                return;
            case 1:
                this.activity.updateBatteryUI((BatteryInfo) obj);
                return;
            default:
                // The connect-state observer: a disconnect closes the screen.
                if (!((Boolean) obj)) this.activity.finish();
                return;
        }
    }
}
