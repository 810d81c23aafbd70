package com.selviro.ai.model;

import com.selviro.ai.manager.TtsModelCallback;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.audio.LogUtil;

/**
 * The TTS model that speaks over a web-socket API: webSocket is the open synthesis call (an
 * okhttp3.WebSocket, or null), textQueue the texts waiting to be spoken. Stopping it
 * (com.galvozo.fota.DispatchRunnable kind 15) cancels the call, clears the queue and tells the
 * listeners through notifyStopped.
 */
public class TtsModelImplIfApi {
    public Object webSocket;
    public volatile boolean speaking;
    public final Object textQueue = new LinkedList();
    public final CopyOnWriteArraySet<TtsModelCallback> listeners = new CopyOnWriteArraySet<>();

    public void setListener(TtsModelCallback listener) {
        listeners.add(listener);
    }

    /** Tells the listeners that speaking under tag has ended. */
    public synchronized void notifyStopped(String tag) {
        LogUtil.logDebug("TTSModelImplIfApi", "notifyStopped tag = " + tag);
        for (TtsModelCallback listener : listeners) {
            listener.onTtsEnd(tag);
        }
    }
}
