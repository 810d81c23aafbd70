package com.selviro.ai.model;

/**
 * Untyped single-method callback that delivers one value of any type.
 */
public interface ValueCallback {
    void onResult(Object obj);
}
