package com.selviro.ai.manager;

/** WeChat login: hands the user info fetched with the auth code (or the failure) to its listener. */
public final class ThirdLoginManager {
    public interface Listener {
        void onSuccess(Object userInfo);

        void onFailure(String message);
    }

    public Listener listener;

    public void notifySuccess(Object userInfo) {
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
    }

    public void notifyFailure(String message) {
        if (listener != null) {
            listener.onFailure(message);
        }
    }
}
