/*
 * Forwards each synthesized audio chunk from a speech-synthesis event to every TtsModelCallback
 * registered on the TtsManager. Each chunk is tagged with the requestId fixed at construction.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.selviro.ai.manager.TtsModelCallback;

import app.audio.LogUtil;

import java.util.concurrent.CopyOnWriteArraySet;

public final class TtsAudioEventHandler implements EventHandler {
    public final TtsManager owner;
    public final String requestId;

    public TtsAudioEventHandler(TtsManager manager, String requestId) {
        this.owner = manager;
        this.requestId = requestId;
    }

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object source, Object event) {
        TtsManager owner = this.owner;
        String requestId = this.requestId;
        SpeechSynthesisEventArgs args = (SpeechSynthesisEventArgs) event;
        byte[] audioData = args.getResult().getAudioData();
        // Events with no audio data, or an empty array, are ignored.
        if (audioData != null && audioData.length > 0) {
            // Delivery holds the owner's lock, so it does not interleave with other code
            // synchronized on the manager. An exception from one callback is logged, and the
            // remaining callbacks still receive the chunk.
            synchronized (owner) {
                for (TtsModelCallback cb : (CopyOnWriteArraySet<TtsModelCallback>) owner.listeners) {
                    try {
                        cb.feedAudio(requestId, audioData);
                    } catch (Exception e) {
                        LogUtil.logError("TTSModelImplMs", "Error in onPlay callback: " + e.getMessage());
                    }
                }
            }
        }
    }
}
