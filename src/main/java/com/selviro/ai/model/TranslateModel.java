package com.selviro.ai.model;

import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;

/**
 * Translation contract. translate takes the source language, the target language and the text, in
 * that order.
 */
public interface TranslateModel {
    boolean isRunning();

    void onClean();

    void setCallback(LiveDataCallback callback);

    void setErrorCallback(StreamResultHandler errorHandler);

    void setResultCallback(StreamResultHandler resultHandler);

    void setStateCallback(StreamResultHandler stateHandler);

    void start();

    void translate(String src, String dst, String text);
}
