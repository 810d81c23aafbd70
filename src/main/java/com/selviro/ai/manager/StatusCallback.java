package com.selviro.ai.manager;

/**
 * Progress of checkAuth. A valid cached license gives onAuthorized at once. Key-fetch failures
 * arrive as onError with code 1.
 */
public interface StatusCallback {
    void onStart();

    void onAuthorized();

    void onError(int errorCode, String errorMsg);

    void onComplete();

    /** The licence check failed (no licence for this device or the request failed). */
    default void onFailed() { onError(1, "License check failed"); }

    /** The licence server refused this device. */
    default void onDenied() { onError(1, "License refused"); }
}
