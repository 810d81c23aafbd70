package com.selviro.ai.manager;

/**
 * Outcome of activation or license lookup. In AuthManager, onFail always gets error code 1.
 */
public interface AuthCallback {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);

    /** Callers' name for onSuccess. */
    default void onAuthSuccess() { onSuccess(); }
}
