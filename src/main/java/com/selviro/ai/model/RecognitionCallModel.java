package com.selviro.ai.model;

/**
 * Recognition model contract: a state callback, a result callback, and credentials plus
 * transState.
 */
public interface RecognitionCallModel {

    void setStateCallback(com.selviro.ai.viewmodel.MultiResultCallback listener);

    void setResultCallback(com.selviro.ai.viewmodel.LiveDataCallback listener);

    void configure(String appId, String apiKey, String apiSecret, String transState);

    /** configure is the translate call (tag, source language, target language, text): the name ActivityTask uses. */
    default void translate(String tag, String srcLang, String outLang, String text) {
        configure(tag, srcLang, outLang, text);
    }
}
