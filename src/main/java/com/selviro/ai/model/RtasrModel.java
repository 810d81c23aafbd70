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

    // Names the helper callbacks (app/**) use for the members above.
    default boolean isBusy() { return isRunning(); }

    default boolean isActive() { return isRunning(); }

    /** The time stamp a part list item carries. */
    default long getUserId() { return getDuration(); }

    default void setDarkMode(boolean darkMode) { setPaused(darkMode); }

    default void start(String source, String language, boolean translateEnabled, String targetLanguage) {
        startRecognition(source, language, translateEnabled, targetLanguage);
    }

    /** RecordActivity prepares the recorder first; the start task binds the recording service. */
    default void prepare() { }

    // Listener names used by RecordActivity/RecordCallback, on RecordModel's slots: the
    // translation slot carries the elapsed time (Long), the state slot the progress, the partial
    // slot the ErrorMsg of a failed start.
    default void setIdListener(ResultCallback listener) { setTranslationListener(listener); }

    default void setOnIdListener(ResultCallback listener) { setTranslationListener(listener); }

    default void setProgressListener(ResultCallback listener) { setStateListener(listener); }

    default void setOnProgressListener(ResultCallback listener) { setStateListener(listener); }

    default void setOnErrorListener(ResultCallback listener) { setPartialListener(listener); }

    // The conversation screens' names: results (RTASRData), level (Double), errors (ErrorMsg).
    default void observeConversation(ResultCallback listener) { setResultListener(listener); }

    default void observeLoading(ResultCallback listener) { setStateListener(listener); }

    default void setLevelListener(ResultCallback listener) { setStateListener(listener); }

    default void observeError(ResultCallback listener) { setPartialListener(listener); }

    // Simultaneous interpretation's names: stop = stopRecognition, the status callback = the
    // partial slot (ErrorMsg of a failed start).
    default void stop() { stopRecognition(); }

    default void setStatusCallback(ResultCallback listener) { setPartialListener(listener); }

    // Voice translation's names: the volume level (Double) comes on the state slot.
    default void setVolumeListener(ResultCallback listener) { setStateListener(listener); }

    default void stopTranslate() { stopRecognition(); }

    /** Voice translation's name for the results (RTASRData) listener. */
    default void setSessionIds(ResultCallback listener) { setResultListener(listener); }

    /** The voice-translation screen's error listener (ErrorMsg, shown as a toast): the partial slot. */
    default void setPlayingCallback(ResultCallback listener) { setPartialListener(listener); }
}
