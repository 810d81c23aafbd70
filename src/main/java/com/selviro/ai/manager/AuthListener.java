package com.selviro.ai.manager;

/** Told how a device authorization ended. */
public interface AuthListener {
    void onAuthorized();

    void onError(int code, String message);
}
