package com.selviro.ai.model;

import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

/**
 * Contract for chat models: listeners, history load and clear, availability, release and cleanup.
 */
public interface ChatModelApi {

    void setPrimaryListener(LiveDataCallback liveDataCallback);

    void setPrimarySecondListener(StateCallback stateCallback);

    void loadHistory();

    void clearHistory();

    void isAvailable();

    void attachListener(LiveDataCallback liveDataCallback);

    void attachSecondListener(StateCallback stateCallback);

    void pause();

    void onClean();

    /** Callers' names: observeState = setPrimarySecondListener (call state), observeStop =
     * setPrimaryListener (muted flag), start = isAvailable (starts the call), resume = clearHistory
     * (unmutes; the decompiled names of these two are misleading). */
    default void observeState(StateCallback stateCallback) { setPrimarySecondListener(stateCallback); }

    default void observeStop(LiveDataCallback liveDataCallback) { setPrimaryListener(liveDataCallback); }

    default void start() { isAvailable(); }

    default void resume() { clearHistory(); }
}
