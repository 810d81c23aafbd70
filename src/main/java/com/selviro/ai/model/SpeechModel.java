package com.selviro.ai.model;

import java.util.List;

/**
 * This is the common control surface for speech engines: start, stop, listeners and vocabulary.
 */
public interface SpeechModel {
    void start(String translateLanguage);

    void stop();

    void setResultListener(ResultCallback2 listener);

    void setErrorListener(ResultCallback2 listener);

    void setVocabulary(List vocabulary);
    /**
     * Reports whether a session is currently running.
     */
    boolean isBusy();

    /** Callers' names for setVocabulary (it sends the chat messages to the model). */
    default void requestCompletion(List messages) { setVocabulary(messages); }

    default void sendMessages(List messages) { setVocabulary(messages); }

    default void submit(List messages) { setVocabulary(messages); }
}
