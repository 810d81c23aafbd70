package app.callback2;

import android.content.Intent;

import app.audio.LogUtil;
import app.picture.ToastUtils;

import com.selviro.ai.manager.AuthCallback;

/**
 * The answer of a license lookup (AuthManager.getLicenseFromDeviceId), told apart by kind:
 * <ul>
 * <li>0 (owner UserInfoActionTask): the user asked for the authorized device list while not
 * authorized; once the license is found the list opens, otherwise the error is shown.</li>
 * </ul>
 */
public final class LicenseCallback implements AuthCallback {
    private static final String TAG = "LicenseCallback";
    public final int kind;
    public final Object owner;

    public LicenseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        if (kind == 0) {
            UserInfoActionTask task = (UserInfoActionTask) owner;
            task.activity.startActivity(new Intent().setClassName(task.activity,
                    "com.selviro.ai.ui.AuthDeviceListActivity"));
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        LogUtil.logError(TAG, "License lookup failed: " + errorCode + " " + errorMsg);
        if (kind == 0 && errorMsg != null && !errorMsg.isEmpty()) {
            ToastUtils.show(((UserInfoActionTask) owner).activity, errorMsg);
        }
    }
}
