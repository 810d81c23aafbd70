package cc;

import app.audio.LogUtil;
import com.selviro.ai.manager.AuthCallback;

/**
 * Two small roles under a minified name: a provider (get() returns value), and (kind 6) the auth
 * callback of a device change, which logs the result.
 */
public class a_2 implements AuthCallback {
    public final int kind;
    public Object value;

    public a_2(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return value;
    }

    @Override
    public void onSuccess() {
        LogUtil.logInfo("DeviceManager", "auth success");
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        LogUtil.logError("DeviceManager", "auth failed: " + errorCode + " " + errorMsg);
    }
}
