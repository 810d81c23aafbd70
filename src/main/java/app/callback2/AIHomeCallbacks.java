/*
 * Reacts to two events for the home screen: a wake-up notice turns wake-up on, and a picked device
 * address opens a confirmation dialog. The dialog text names the device held in the default pool
 * or, if that device lacks an address or a name, the masked account id followed by the raw id. The
 * dialog's confirm callback is built from the picked address.
 */
package app.callback2;

import android.support.v4.media.session.q_2;

import com.selviro.ai.R;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.manager.WakeUpCallback;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import app.picture.LoginUtils;
import app.picture.StringUtils2;
import result.ResultCallback;

public final class AIHomeCallbacks implements ResultCallback, WakeUpCallback {

    public final AIHomeActivity activity;

    public AIHomeCallbacks(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWakeUp() {
        int i = AIHomeActivity.DEFAULT_CODE;
        activity.setWakeUpEnabled(true);
    }

    @Override
    public void onResult(Object o) {
        // The result is cast straight to String, so any other type throws ClassCastException; a
        // null passes the cast and is checked next.
        String mac = (String) o;

        int i = AIHomeActivity.DEFAULT_CODE;
        boolean picked = StringUtils2.isEmpty(mac);
        AIHomeActivity activity = this.activity;
        if (picked) {
            activity.showToast(activity.getString(R.string.pleasePickConnectDevice));
            return;
        }

        // Built before the dialog check, so it is created even when the dialog is already showing
        // and nothing else happens.
        q_2 callback = new q_2(activity, 19, mac);

        feature.usage.DeviceManager2 defaultPool = ManagerDefaults.defaultPool;

        String address = "";
        String name = "";
        DeviceInfo device = (DeviceInfo) defaultPool.payload;
        if (device != null) {
            address = device.getMac();
            name = device.getDeviceName();
        }

        ConfirmDialogFragment confirmDialog = activity.confirmDialog;
        // If the shared dialog is already attached, the call returns without touching its fields,
        // so a second pick cannot overwrite the dialog that is up.
        if (confirmDialog.isAdded()) {
            return;
        }
        confirmDialog.title = activity.getString(R.string.tip);

        String message;
        // Both values must be non-empty for the device to be shown; for example, a device with a
        // name but an empty address falls back to the account id.
        if (StringUtils2.isEmpty(address) || StringUtils2.isEmpty(name)) {
            String phone = AuthManagerHolder.instance.deviceId;
            message = activity.getString(R.string.loginDevices, LoginUtils.maskAccount(phone), phone);
        } else {
            message = activity.getString(R.string.loginDevices, name, address);
        }
        confirmDialog.message = message;
        confirmDialog.callback = callback;

        confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
