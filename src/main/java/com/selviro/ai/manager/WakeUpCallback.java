/*
 * Receives onWakeUp from IvwResultListener each time a wake-word result arrives.
 */
package com.selviro.ai.manager;

public interface WakeUpCallback {
    void onWakeUp();
}
