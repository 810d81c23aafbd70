/*
 * Handles the user-info request's result by updating the shared loggedIn flag on
 * PlaybackStrategy.LOW_PRIORITY and, on success, storing the returned user info there. Failures
 * are reported through the UserInfoLogoutListener.
 */
package com.selviro.ai.viewmodel;

import app.callback2.UserInfoLogoutListener;
import app.audio.LogUtil;

import com.selviro.ai.data.response.UserInfoResponse;
import com.selviro.ai.manager.PlaybackStrategy;

import config.AnalyticsConfig;

/**
 * Sets LOW_PRIORITY.loggedIn to true only for a body with errorCode 0. Every other path sets it
 * false and calls onFail.
 */
public final class UserInfoCallback implements retrofit2.Callback {
    public final UserInfoLogoutListener callback;

    public UserInfoCallback(UserInfoLogoutListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        LogUtil.logInfo("UserViewModel", "getUserInfo onFailure" + error);
        PlaybackStrategy.LOW_PRIORITY.loggedIn = false;
        this.callback.onFail();
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        AnalyticsConfig config = PlaybackStrategy.LOW_PRIORITY;
        LogUtil.logInfo("UserViewModel", "getUserInfo " + response);
        if (response.isSuccessful()) {
            UserInfoResponse body = (UserInfoResponse) response.body();
            if (body != null) {
                // Success stores the user info and calls nothing on the listener, so callers hear
                // only about failures.
                if (body.getErrorCode() == 0) {
                    config.loggedIn = true;
                    config.setUserInfo(body.getData().getUserInfo());
                } else {
                    // A non-zero errorCode calls onFail before loggedIn is cleared, and logs the
                    // server's message.
                    this.callback.onFail();
                    LogUtil.logInfo("UserViewModel", "getUserInfo " + body.getMessage());
                    config.loggedIn = false;
                }
            } else {
                this.callback.onFail();
                config.loggedIn = false;
            }
        } else {
            // An unsuccessful HTTP status is handled like a network failure, except for the log
            // line.
            this.callback.onFail();
            config.loggedIn = false;
        }

    }
}
