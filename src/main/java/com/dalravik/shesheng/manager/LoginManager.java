/*
 * Holds the user's token, profile and login flag in one shared object, backed by SharedPreferences
 * through AppPreferences, with the profile stored as Gson JSON. init reloads token and profile
 * from preferences, then asks YinpageApi for a fresh profile if both are present. A successful
 * reply with error code 0 marks the user logged in and saves the new profile; a network failure
 * marks them logged out. Getters fall back to preferences when their field is null, and setters
 * write memory and preferences together.
 */
package com.dalravik.shesheng.manager;

import android.content.SharedPreferences;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.data.response.UserInfo;
import com.dalravik.shesheng.data.response.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.LogUtils;
import camera.GsonHolder;

public class LoginManager {
    private static final String TAG = "LoginManager";
    private UserInfo userInfo;
    private String userToken;
    /**
     * Starts false on every process start and is not saved; only setLogin, logout and the network
     * callbacks change it.
     */
    private boolean isLogin;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return SingleTon.instance;
    }


    private void getUserInfoFromNet() {
        // The stored token defaults to an empty string, not null, so an empty token is also
        // rejected by this check.
        if (userInfo == null || userToken == null || userToken.isEmpty()) {
            return;
        }
        // The request is asynchronous, so isLogin stays false until the callback runs.
        YinpageApi.create().getUserInfo(userInfo.getUid()).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.error(TAG, "getUserInfoFromNet error");
                setLogin(false);
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                LogUtils.info(TAG, "getUserInfoFromNet response = " + response);
                // A non-successful HTTP status leaves the login flag and the profile unchanged.
                if (response.raw().isSuccessful()) {
                    UserInfoResponse info = response.body();
                    if (info == null) {
                        LogUtils.error(TAG, "getUserInfoFromNet error");
                        return;
                    }
                    LogUtils.info(TAG, "getUserInfoFromNet info  " + info);
                    int errorCode = info.getErrorCode();
                    // Any nonzero error code also leaves the flag and the stored profile as they
                    // were.
                    if (errorCode == 0) {
                        setLogin(true);
                        // setUserInfo ignores null, so a reply without user info keeps the
                        // previous profile.
                        setUserInfo(info.getData().getUserInfo());
                    }
                }
            }
        });
    }

    private UserInfo getUserInfoFromSp() {
        String userInfoStr;
        // The first component held by AppPreferences is used as the SharedPreferences store.
        SharedPreferences sp = (SharedPreferences) AppPreferences.getInstance().first;
        userInfoStr = sp.getString("user_info", "");
        return GsonHolder.gson.fromJson(userInfoStr, UserInfo.class);
    }

    private String getUserTokenFromSp() {
        SharedPreferences sp = (SharedPreferences) AppPreferences.getInstance().first;
        return sp.getString("user_token", "");
    }


    public UserInfo getUserInfo() {
        // Read once and then cached; setUserInfo updates this field as well as the stored copy.
        if (userInfo == null) {
            userInfo = getUserInfoFromSp();
        }
        return userInfo;
    }

    public String getUserToken() {
        if (userToken == null) {
            userToken = getUserTokenFromSp();
        }
        return userToken;
    }

    public void init() {
        // Unlike the getters, init always rereads both values, replacing anything already cached.
        userToken = getUserTokenFromSp();
        userInfo = getUserInfoFromSp();
        getUserInfoFromNet();
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void logout() {
        setLogin(false);
        // Only the token is cleared; the profile stays in memory and in preferences, so a later
        // init finds an empty token and skips the network check.
        setUserToken("");
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        this.userInfo = userInfo;
        String s = GsonHolder.gson.toJson(userInfo);
        AppPreferences.getInstance().putString2("user_info", s);
    }

    public void setUserToken(String s) {
        // Null is ignored, but an empty string is stored, which is how logout clears the token.
        if (s == null) return;
        this.userToken = s;
        AppPreferences.getInstance().putString2("user_token", s);
    }

    public static final class SingleTon {
        public static final LoginManager instance = new LoginManager();

        private SingleTon() {
        }
    }
}
