package com.selviro.ai.model;

/**
 * Real-time speech recognition with optional translation, plus recording state and duration.
 */
public interface RtasrModel {

    void setResultListener(ResultCallback listener);

    void setStateListener(ResultCallback listener);

    void setPartialListener(ResultCallback listener);

    void setTranslationListener(ResultCallback listener);

    void setPcmPath(String path);

    void startRecognition(String source, String language, boolean translateEnabled, String targetLanguage);

    void startDefault(String language);

    boolean isSupported();

    void stopRecognition();

    void requestStop();

    void setPaused(boolean isPaused);

    void release();

    boolean isRunning();

    boolean isStopped();

    boolean isRecording();

    void restart();

    long getDuration();

    void onClean();
}
