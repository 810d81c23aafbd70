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
}
