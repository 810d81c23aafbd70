/*
 * Links two settings actions to authentication. Confirming the dialog sets displayMode to 1 and
 * opens the QR scanner. execute shows progress, sets displayMode to 0 and starts the auth manager,
 * unless ensureLoggedIn returns true.
 */
package app.callback2;

import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import app.callback.CallbackDispatcher;

public final class SettingsConfirmCallback implements ActionCallback, DialogCallback {
    public final SettingsActivity activity;

    public SettingsConfirmCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public void onCancel() {
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public void onConfirm() {
        SettingsActivity settingsActivity = activity;
        settingsActivity.displayMode = 1;
        SettingsActivity.startQrScan(settingsActivity);
    }

    @Override // app.callback2.ClickCallback
    public void execute() {
        SettingsActivity settingsActivity = activity;
        // A true result from ensureLoggedIn ends the call before any progress dialog appears.
        if (SettingsActivity.ensureLoggedIn(settingsActivity)) {
            return;
        }
        settingsActivity.showProgressDialog();
        settingsActivity.displayMode = 0;
        // The auth result comes back through a CallbackDispatcher tagged 29 that holds this
        // object.
        AuthManagerHolder.instance.start(new CallbackDispatcher(29, this));
    }
}
