/*
 * Retrofit callback for the user-info request that sets the login state on
 * PlaybackStrategy.LOW_PRIORITY. A transport failure sets loggedIn to false. A successful HTTP
 * response with a non-null body and error code 0 sets loggedIn to true and stores the user info. A
 * non-2xx status, a null body or a non-zero error code only logs and leaves loggedIn unchanged.
 */
package com.selviro.ai.manager;

import com.selviro.ai.data.response.UserInfoResponse;

import config.AnalyticsConfig;

import app.audio.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoCallback implements Callback {
    @Override
    public final void onFailure(Call call, Throwable th) {
        LogUtil.logError("LoginManager", "getUserInfoFromNet error");
        // A network failure marks the session as not logged in.
        PlaybackStrategy.LOW_PRIORITY.loggedIn = false;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LogUtil.logInfo("LoginManager", "getUserInfoFromNet response = " + response);
        // isSuccessful covers status codes 200 to 299.
        if (response.raw().isSuccessful()) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) response.body();
            if (userInfoResponse == null) {
                LogUtil.logError("LoginManager", "getUserInfoFromNet error");
            } else {
                LogUtil.logInfo("LoginManager", "getUserInfoFromNet info  " + userInfoResponse);
                // Only error code 0 counts as logged in; any other code is ignored without a log
                // line.
                if (userInfoResponse.getErrorCode() == 0) {
                    AnalyticsConfig config = PlaybackStrategy.LOW_PRIORITY;
                    config.loggedIn = true;
                    config.setUserInfo(userInfoResponse.getData().getUserInfo());
                }
            }
        }
    }
}
