/*
 * Single-method callback run when an operation succeeds.
 */
package com.selviro.ai.manager;

public interface SuccessCallback {
    void onSuccess();
}
