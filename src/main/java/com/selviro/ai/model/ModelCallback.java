/*
 * Progress callbacks for a model job: start, percent status, success and error message.
 */
package com.selviro.ai.model;

public interface ModelCallback {
    void onStart();

    void onStatus(int percent);

    void onSuccess();

    void onError(String message);
}
