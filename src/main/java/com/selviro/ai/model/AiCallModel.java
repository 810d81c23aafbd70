package com.selviro.ai.model;

import com.selviro.ai.ui.dialog.VoiceResultCallback;

/**
 * Voice call model contract; callers release resources with onClean.
 */
public interface AiCallModel {
    void setCallbacks(ValueCallback listener);

    void startRecognition();

    void pauseCall();

    boolean isRecording();

    void setDialogListener(VoiceResultCallback listener);

    void onClean();

    /** The chat screen's name (AIChatClickTask): start listening = start recognition. */
    default void startListening() { startRecognition(); }

    /** Stops the speech in progress (the draw screen's name for pauseCall). */
    default void stop() { pauseCall(); }
}
