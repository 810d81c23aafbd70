package com.selviro.ai.model;

/**
 * Recognition model contract: a state callback, a result callback, and credentials plus
 * transState.
 */
public interface RecognitionCallModel {

    void setStateCallback(com.selviro.ai.viewmodel.MultiResultCallback listener);

    void setResultCallback(com.selviro.ai.viewmodel.LiveDataCallback listener);

    void configure(String appId, String apiKey, String apiSecret, String transState);
}
