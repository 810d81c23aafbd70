package app.callback2;

import android.widget.CompoundButton;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;

import config.AnalyticsConfig;

/**
 * The plain on/off switches of the settings screen: kind 0 the wake-up word (stored under
 * "voice_wake_up", the key ToggleSettingListener restores it from), kind 1 the automatic read-aloud
 * (autoLogin, stored under "auto_broadcast", the key FeatureAi.init restores it from). Only user taps
 * are taken, as ToggleSettingListener does.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SwitchChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!button.isPressed()) {
            return;
        }
        AppConfig appConfig = AppConfigHolder.appConfig;
        if (kind == 0) {
            appConfig.notificationsEnabled = checked;
            AnalyticsConfig.getInstance().putBoolean("voice_wake_up", checked);
        } else {
            appConfig.autoLogin = checked;
            AnalyticsConfig.getInstance().putBoolean("auto_broadcast", checked);
        }
    }
}
