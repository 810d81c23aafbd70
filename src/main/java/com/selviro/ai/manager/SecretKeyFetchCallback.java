/*
 * Handles the reply to the secret-key fetch. On an HTTP success with error code 0 and data, it
 * stores the salt and key list on the owner and in preferences, under the keys
 * SecretKeyCacheHolder reads at startup. It then continues the licence check through
 * getLicenseFromDeviceId on the dispatcher's AuthManager. Every other outcome reports onError with
 * code 1 to the dispatcher's StatusCallback.
 */
package com.selviro.ai.manager;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.picture.AppContext;
import config.AnalyticsConfig;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SecretKeyData;

public final class SecretKeyFetchCallback implements retrofit2.Callback {
    public final SecretKeyManager owner;
    /**
     * firstArg is read as the StatusCallback and secondArg as the AuthManager; a null dispatcher
     * skips all reporting and the follow-up check.
     */
    public final CallbackDispatcher callback;

    public SecretKeyFetchCallback(SecretKeyManager owner, CallbackDispatcher callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        a0_2.v(t, new StringBuilder("fetchSecretKey onFailure: "), "KeyManager");
        if (callback != null) {
            ((StatusCallback) callback.firstArg).onError(1, AppContext.context.getString(R.string.toast_parameter_error));
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        okhttp3.Response innerResponse = response.raw();
        Object body = response.body();
        if (innerResponse.isSuccessful() && body != null) {
            CommonResponse commonResponse = (CommonResponse) body;
            if (commonResponse.getErrorCode() == 0 && commonResponse.getData() != null) {
                SecretKeyData data = (SecretKeyData) commonResponse.getData();
                if (data.getAppConfig() != null) {
                    // A reply without an app config keeps the previous salt.
                    owner.salt = data.getAppConfig().getSalt();
                    // 保存 salt 到本地缓存
                    AnalyticsConfig.getInstance().putString("secret_key_salt", owner.salt);
                }
                // Replaced even when the reply holds no list, leaving null; only a non-null list
                // is cached.
                owner.secretKeys = data.getSecretKeyList();
                if (owner.secretKeys != null) {
                    // 保存 Keys 到本地缓存
                    AnalyticsConfig.getInstance().putString("secret_key_list", GsonHolder.gson.toJson(owner.secretKeys));
                }
                LogUtil.logInfo("KeyManager", "fetchSecretKey success");

                if (callback != null) {
                    ((AuthManager) callback.secondArg).getLicenseFromDeviceId(new CallbackAdapter(5, callback));
                }
                return;
            }
        }
        // A successful HTTP reply with a non-zero error code still logs the server's message.
        String errMsg = body != null ? ((CommonResponse) body).getMessage() : "unknown error";
        LogUtil.logError("KeyManager", "fetchSecretKey failed: " + errMsg);
        if (callback != null) {
            ((StatusCallback) callback.firstArg).onError(1, AppContext.context.getString(R.string.toast_parameter_error));
        }
    }
}
