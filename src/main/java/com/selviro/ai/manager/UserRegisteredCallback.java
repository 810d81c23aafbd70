/*
 * Handles the answer to a registration check for one account. A 2xx response whose body code is
 * 200 and that carries a non-empty token stores that token in AnalyticsConfig. Every other outcome
 * only logs, except a code-200 body without a token, which does nothing at all.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.response.UserRegisteredResponse;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import config.AnalyticsConfig;

public final class UserRegisteredCallback implements Callback {

    public final String account;

    public UserRegisteredCallback(String account) {
        this.account = account;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        com.umeng.analytics.pro.a0_2.v(t, new StringBuilder("isUserRegistered onFailure: "), "UserUsageManager");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful() &&
                response.body() != null) {
            UserRegisteredResponse body = ((UserRegisteredResponse) response.body());
            // Any body code other than 200 stops here after logging, even when the HTTP status was
            // successful.
            if (body.getCode() != 200) {
                LogUtil.logError("UserUsageManager", "isUserRegistered code=" + body.getCode() + ", msg=" + body.getMsg());
                return;
            }
            if (body.getData() != null && !StringUtils2.isEmpty(body.getData().getToken())) {
                // The key is per account: account "abc" gives payment_user_token_abc. A later
                // token for the same account overwrites the earlier one.
                AnalyticsConfig.getInstance().putString("payment_user_token_".concat(account),
                        body.getData().getToken());
                LogUtil.logInfo("UserUsageManager", "isUserRegistered ok, account=" + account + ", token saved");

            }
        } else {
            LogUtil.logError("UserUsageManager", "isUserRegistered failed: " + response);
        }
    }
}
