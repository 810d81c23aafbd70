/*
 * Text-to-speech model contract taking TTSRequest messages, with one listener, cancellation and
 * cleanup.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.TTSRequest;
import com.selviro.ai.manager.TtsModelCallback;

public interface TtsModel {
    void setListener(TtsModelCallback callback);

    void play(TTSRequest msg);

    void enqueue(TTSRequest msg);

    void cancel();

    void onClean();
}
