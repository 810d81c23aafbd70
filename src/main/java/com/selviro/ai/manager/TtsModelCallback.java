/*
 * Bridges model-side TTS events to a TtsManager: audio bytes go to the manager's ttsHelper writer
 * in chunks, and start and end events update the speaking flag and notify listeners. Start events
 * reach each registered listener and then the one listener keyed by the tag, all under the
 * manager's lock.
 */
package com.selviro.ai.manager;

import app.audio.AudioChunkWriter;
import app.audio.LogUtil;

import com.selviro.ai.model.TtsManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TtsModelCallback {

    public final TtsManager model;

    public TtsModelCallback(TtsManager model) {
        this.model = model;
    }

    // Hands the audio to the writer in chunks of at most chunkSize bytes; the last chunk takes the rest.
    public void feedAudio(String tag, byte[] data) {
        AudioChunkWriter writer = (AudioChunkWriter) model.ttsHelper;
        if (data == null || data.length == 0) {
            return;
        }

        // Example: writer chunkSize 4 and 10 bytes give chunkSize 4, totalChunks 3, lastIndex 2
        // and remaining 2, so writes start at offsets 0, 4 and 8 with lengths 4, 4 and 2; a writer
        // chunkSize of 0 writes nothing.
        int chunkSize = Math.min(writer.chunkSize, data.length);
        int totalChunks = (chunkSize == 0) ? 0 : (data.length % chunkSize == 0
                ? data.length / chunkSize
                : data.length / chunkSize + 1);
        int lastIndex = totalChunks - 1;
        int remaining = data.length - chunkSize * lastIndex;

        for (int index = 0; index < totalChunks; index++) {
            if (index == lastIndex) {
                writer.writeChunk(index * chunkSize, remaining, data);
            } else {
                writer.writeChunk(index * chunkSize, chunkSize, data);
            }
        }
    }

    public void onTtsEnd(String tag) {
        // speaking is cleared before the end notification goes out.
        model.speaking = false;
        model.notifyTagPlayEnd(tag);
        LogUtil.logDebug("TTSManager", "TTS end from model callback");
    }

    public void onPlayStart(String tag) {
        model.speaking = true;
        TtsManager m = model;
        synchronized (m) {
            LogUtil.logDebug("TTSManager", "notifyPlayStart tag = " + tag);
            for (TtsListener listener : (CopyOnWriteArraySet<TtsListener>) m.listeners) {
                listener.onPlayStart(tag);
            }
            // A null tag makes this ConcurrentHashMap lookup throw NullPointerException.
            TtsListener controllerListener = ((ConcurrentHashMap<String, TtsListener>) m.executor).get(tag);
            if (controllerListener != null) {
                controllerListener.onPlayStart(tag);
            }
        }
    }
}
