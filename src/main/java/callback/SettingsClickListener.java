package callback;

import android.view.View;

import java.util.List;

import app.callback2.SettingsCallbacks;
import app.callback2.SettingsConfirmCallback;
import app.callback2.SettingsResultCallback;
import app.picture.ActivityLauncher;

import com.selviro.ai.ui.AboutActivity;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;

/**
 * Row taps of the settings screen, by kind (the row in SettingsActivity.initListener): 0 back;
 * 1, 2, 6 and 7 open the option picker with the screen's language, mode, theme or audio list
 * (as UiActionTask kind 12 does for the voice list); 5 the translation picker (SettingsCallbacks);
 * 9 the QR scan (SettingsConfirmCallback's confirm); 12 the licence state query
 * (SettingsConfirmCallback.execute, login first); 8 the authorised devices; 11 login; 13 about;
 * 3, 4 and 10 ask for login and then show the notice.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                showPicker(activity.languageNames);
                return;
            case 2:
                showPicker(activity.modeLabels);
                return;
            case 5:
                new SettingsCallbacks(activity).onConfirm();
                return;
            case 6:
                showPicker(activity.themeOptions);
                return;
            case 7:
                showPicker(activity.audioOptions);
                return;
            case 8:
                if (!SettingsActivity.ensureLoggedIn(activity)) {
                    ActivityLauncher.launch(activity, AuthDeviceListActivity.class);
                }
                return;
            case 9:
                new SettingsConfirmCallback(activity).onConfirm();
                return;
            case 11:
                ActivityLauncher.launch(activity, LoginActivity.class);
                return;
            case 12:
                new SettingsConfirmCallback(activity).execute();
                return;
            case 13:
                ActivityLauncher.launch(activity, AboutActivity.class);
                return;
            default:
                if (!SettingsActivity.ensureLoggedIn(activity)) {
                    SettingsActivity.showNoticeDialog(activity);
                }
        }
    }

    private void showPicker(List options) {
        OptionPickerDialogFragment dialog = activity.selectDialog;
        if (dialog.isAdded()) {
            return;
        }
        if (options != null) {
            dialog.options = options;
        }
        dialog.listener = new SettingsResultCallback(activity, kind);
        dialog.selectedIndex = 0;
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
