/*
 * Reacts to switch changes for three kinds of owner, and the action code decides how the stored
 * KeyEvent.Callback is cast: 0 to a LoginActivity, 1 to a SettingsActivity, anything else to a
 * Chip. Code 0 toggles the login password's visibility. Code 1 turns the voice assistant on or off
 * along with its wake-up setting. Other codes forward the change to a listener looked up in
 * ChipListeners. A code that does not match the owner's type throws ClassCastException.
 */
package app.callback2;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import databinding.ActivitySettingBinding;
import app.binding.LoginBinding;
import app.picture.LocaleUtils2;
import config.AnalyticsConfig;
import com.google.android.material.chip.Chip;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;

public final class ToggleSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Owner of the switch, typed as KeyEvent.Callback so the one field can hold either an activity
     * or a Chip.
     */
    public final KeyEvent.Callback callback;

    public ToggleSettingListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.callback = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.callback;
                int i = LoginActivity.REQUEST_CODE_NONE;
                loginActivity.getClass();
                // Only user presses change the input type, and the cursor then goes to the end of
                // the password.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((LoginBinding) loginActivity.viewBinding).passwordInput.setInputType(145);
                    } else {
                        ((LoginBinding) loginActivity.viewBinding).passwordInput.setInputType(129);
                    }
                    EditText passwordInput = ((LoginBinding) loginActivity.viewBinding).passwordInput;
                    passwordInput.setSelection(passwordInput.getText().length());
                    return;
                }
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) this.callback;
                int i2 = SettingsActivity.defaultState;
                settingsActivity.getClass();
                if (compoundButton.isPressed()) {
                    // The shown flag is written both to the in-memory AppConfig and to storage
                    // under "voice_assistant_show".
                    AppConfig appConfig = AppConfigHolder.appConfig;
                    appConfig.voiceAssistantShow = z;
                    AnalyticsConfig.getInstance().putBoolean("voice_assistant_show", z);
                    // Turning the assistant off forces wake-up off and persists that. Turning it
                    // on restores the stored "voice_wake_up" value without writing it back, and
                    // falls back to LocaleUtils2.isDomestic() when none is stored.
                    if (!z) {
                        appConfig.notificationsEnabled = false;
                        AnalyticsConfig.getInstance().putBoolean("voice_wake_up", false);
                    } else {
                        AnalyticsConfig analyticsConfig = AnalyticsConfig.getInstance();
                        boolean defaultWakeUp = LocaleUtils2.isDomestic();
                        appConfig.notificationsEnabled = ((SharedPreferences) analyticsConfig.storage).getBoolean("voice_wake_up", defaultWakeUp);
                    }
                    ((ActivitySettingBinding) settingsActivity.viewBinding).switchNotifications.setVisibility(z ? 0 : 8);
                    // The wake-up switch is visible (0) only while the assistant is on, and hidden
                    // (8) otherwise. When off, it is also unchecked to match.
                    if (z) {
                        return;
                    }
                    ((ActivitySettingBinding) settingsActivity.viewBinding).switchNotifications.setChecked(false);
                    return;
                }
                return;
            default:
                Chip chip = (Chip) this.callback;
                // If ChipListeners holds a listener for the chip, it gets the same arguments; with
                // none registered, the change is ignored.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipListeners.get(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
