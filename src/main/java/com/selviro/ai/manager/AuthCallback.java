package com.selviro.ai.manager;

/**
 * Outcome of activation or license lookup. In AuthManager, onFail always gets error code 1.
 */
public interface AuthCallback {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);

    /** Callers' name for onSuccess. */
    default void onAuthSuccess() { onSuccess(); }

    /** A request that could not reach the licence server; screens that show a dialog override it. */
    default void onNetworkError() { }
}
