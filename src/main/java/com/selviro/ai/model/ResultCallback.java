package com.selviro.ai.model;

/**
 * Untyped single-method listener through which models push results, such as RTASRData, to
 * observers.
 */
public interface ResultCallback {
    void onResult(Object result);
}
