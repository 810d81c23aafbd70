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

    // Free talk's names for the slots above (as FreeTalkModelImplOversea fills them): results
    // (RTASRData) come through the error slot, the level (Double) through the result slot, the
    // on/off state (Boolean) through the state slot, errors through the LiveDataCallback.
    default void observeChatItems(StreamResultHandler handler) { setErrorCallback(handler); }

    default void observeChatList(StreamResultHandler handler) { setResultCallback(handler); }

    default void setVolumeListener(StreamResultHandler handler) { setResultCallback(handler); }

    default void observePlayingId(StreamResultHandler handler) { setStateCallback(handler); }

    default void observeLoadState(LiveDataCallback callback) { setCallback(callback); }

    /** Free talk's toggle (ActivityActionTask kind 4) reads the model's running state. */
    default boolean isRecording() { return isRunning(); }

    /** Free talk's names: start recognition with the languages (translate), and stop it (start queues the stop). */
    default void start(String tag, String inLang, String outLang) { translate(tag, inLang, outLang); }

    default void stopRecognition() { start(); }
}
