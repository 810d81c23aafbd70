/*
 * Handles a string result on the settings screen. An empty result shows a message chosen by the
 * activity's display mode. A non-empty result fills and shows the confirm dialog with a
 * CallbackDispatcher of type 7 that carries the result. Apart from the message choice and the
 * dispatcher, the flow is the same as the record card result callback.
 */
package app.callback2;

import result.ResultCallback;
import com.selviro.ai.R;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import app.picture.LoginUtils;
import app.picture.StringUtils2;

/**
 * 设置页业务回调的实现类。
 * 结果为空时提示断开；否则弹出带设备名与地址（或账号）的确认弹窗。
 */
public final class SettingsResultCallback implements ResultCallback {

    public final SettingsActivity activity;

    /**
     * 构造时传入的类型标识。
     */
    public final int type;

    public SettingsResultCallback(SettingsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(Object result) {
        String s = (String) result;
        if (StringUtils2.isEmpty(s)) {
            // Display mode 1 shows the device-out message; every other mode shows the disconnected
            // message.
            if (activity.displayMode == 1) {
                activity.showMessageDialog(activity.getString(R.string.content_device_out));
            } else {
                activity.showMessageDialog(activity.getString(R.string.ble_disconnected));
            }
            return;
        }
        int defaultState = SettingsActivity.defaultState;
        CallbackDispatcher callback = new CallbackDispatcher(activity, 7, s);
        DeviceInfo device = (DeviceInfo) ManagerDefaults.INSTANCE.payload;
        String addr;
        String name;
        if (device != null) {
            addr = device.getMac();
            name = device.getDeviceName();
        } else {
            addr = "";
            name = "";
        }
        ConfirmDialogFragment dialog = activity.confirmDialog;
        // While the dialog is already added, the result is dropped without updating it.
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = activity.getString(2131821777);
        String content;
        // The account fallback is used when either the address or the name is empty, including
        // when no device payload is set.
        if (!StringUtils2.isEmpty(addr) && !StringUtils2.isEmpty(name)) {
            content = activity.getString(R.string.content_explain_result2, name, addr);
        } else {
            // 无设备信息时改用账号
            String account = AuthManagerHolder.INSTANCE.deviceId;
            content = activity.getString(R.string.content_explain_result2, LoginUtils.maskAccount(account), account);
        }
        dialog.message = content;
        dialog.callback = callback;
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
