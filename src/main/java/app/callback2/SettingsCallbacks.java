/*
 * Settings-screen callbacks that serve both a confirmation dialog and the authentication flow.
 * Confirming opens the option picker with the translation options and the current server type
 * preselected, and the pick goes to a SettingsResultCallback with selector 5. A successful
 * authentication updates the type-option row, hides the status row and starts SDK initialization.
 * A failure refreshes the views and shows the error.
 */
package app.callback2;

import androidx.fragment.app.FragmentManager;

import actions.ActionCallback;
import constants.RecordModeConstants;
import databinding.ActivitySettingBinding;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;

import java.util.List;

public final class SettingsCallbacks implements AuthCallback, DialogCallback {
    public final SettingsActivity activity;

    public SettingsCallbacks(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public void onCancel() {
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public void onConfirm() {
        SettingsActivity settingsActivity = activity;
        OptionPickerDialogFragment optionPickerDialogFragment = settingsActivity.selectDialog;
        // A picker that is already added is not shown again.
        if (optionPickerDialogFragment.isAdded()) {
            return;
        }
        List list = settingsActivity.translationOptions;
        // A null list keeps whatever options the picker already holds.
        if (list != null) {
            optionPickerDialogFragment.options = list;
        }
        optionPickerDialogFragment.listener = new SettingsResultCallback(settingsActivity, 5);
        // The stored serverType is used directly as the preselected index.
        optionPickerDialogFragment.selectedIndex = AppConfigHolder.appConfig.serverType;
        FragmentManager supportFragmentManager = settingsActivity.getSupportFragmentManager();
        String str = settingsActivity.tag;
        optionPickerDialogFragment.show(supportFragmentManager, str);
    }

    @Override // com.selviro.ai.manager.AuthCallback
    public void onFail(int i, String str) {
        int i2 = SettingsActivity.defaultState;
        SettingsActivity settingsActivity = activity;
        settingsActivity.updateViews();
        SettingsActivity.showErrorMessage(settingsActivity, i, str);
    }

    @Override // com.selviro.ai.manager.AuthCallback
    public void onSuccess() {
        int i;
        // The type-option row changes only once the app config is initialized. It is shown when
        // licenseType equals TYPE_EXTENDED and hidden otherwise, and before initialization it
        // keeps its current visibility.
        boolean z = AppConfigHolder.appConfig.initialized;
        SettingsActivity settingsActivity = activity;
        if (z) {
            if (AuthManagerHolder.instance.licenseType == RecordModeConstants.TYPE_EXTENDED) {
                i = 1;
            } else {
                i = 0;
            }
            int i2 = SettingsActivity.defaultState;
            ((ActivitySettingBinding) settingsActivity.viewBinding).typeOptionLayout.setVisibility(i == 0 ? 8 : 0);
        }
        int i3 = SettingsActivity.defaultState;
        ((ActivitySettingBinding) settingsActivity.viewBinding).statusLayout.setVisibility(8);
        // SDK initialization starts after each success, with an ActionCallback tagged 12 that
        // holds this object.
        SdkInitHolder.sdkInitManager.start(new ActionCallback(12, this));
    }
}
