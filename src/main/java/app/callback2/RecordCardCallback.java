/*
 * Serves two callbacks for the record card screen. A wake-up event asks the activity to show the
 * speech view or sheet. A string result either reports a disconnect or fills and shows the
 * activity's confirm dialog. The dialog text names the current device when both its address and
 * name are present, and the masked and full account id otherwise.
 */
package app.callback2;

import app.picture.LoginUtils;
import app.picture.StringUtils2;
import result.ResultCallback;
import com.selviro.ai.R;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.manager.WakeUpCallback;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

/**
 * 记录卡片页（AIHomeRecordCardActivity）的唤醒回调与结果回调。
 */
public final class RecordCardCallback implements ResultCallback, WakeUpCallback {

    public final AIHomeRecordCardActivity activity;

    public RecordCardCallback(AIHomeRecordCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWakeUp() {
        int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
        activity.showSpeechOrSheet(true);
    }

    @Override
    public void onResult(Object result) {
        String s = (String) result;
        int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
        // A null or empty result stops here with the disconnected message and no dialog.
        if (StringUtils2.isEmpty(s)) {
            activity.showMessageDialog(activity.getString(R.string.ble_disconnected));
            return;
        }
        android.support.v4.media.session.q_2 callback = new android.support.v4.media.session.q_2(activity, 25, s);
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
        // While the confirm dialog is already added, the result is dropped and the shown dialog's
        // fields are left as they are.
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = activity.getString(2131821777);
        String content;
        // Both address and name must be non-empty. A device with only a name, or no device payload
        // at all, falls back to the account text.
        if (!StringUtils2.isEmpty(addr) && !StringUtils2.isEmpty(name)) {
            content = activity.getString(R.string.content_explain_result2, name, addr);
        } else {
            // 无设备信息时改用账号
            String account = AuthManagerHolder.INSTANCE.deviceId;
            content = activity.getString(R.string.content_explain_result2, LoginUtils.maskAccount(account), account);
        }
        dialog.message = content;
        // The dialog callback carries the result string for the action that follows the dialog.
        dialog.callback = callback;
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
