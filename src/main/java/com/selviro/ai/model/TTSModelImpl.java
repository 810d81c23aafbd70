/*
 * Plays text-to-speech requests one at a time with the OnlineTTS engine. The playing flag, held
 * under this object's lock, makes playTts refuse to start while another request is playing.
 * playNext takes the next queued request once the model is idle, and a failed start moves straight
 * on to it. Listeners registered through setListener are told when each tag starts and ends.
 * enqueue and cancel hand their work to the single scheduler thread.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.selviro.ai.data.TTSRequest;
import com.selviro.ai.manager.TtsModelCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.audio.LogUtil;

public class TTSModelImpl implements TtsModel {
    /**
     * Set when a request starts and cleared here only when aRun fails; while it is true, playTts
     * and playNext do nothing.
     */
    public volatile boolean playing;
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Pending requests, taken from the head by playNext while this object's lock is held.
     */
    public final LinkedList requestQueue = new LinkedList();
    public final CopyOnWriteArraySet playListeners = new CopyOnWriteArraySet();
    public OnlineTTS currentTts;

    @Override
    public final synchronized void enqueue(TTSRequest req) {
        scheduler.execute(new androidx.appcompat.app.n_2(this, 26, req));
    }

    @Override
    public final void play(TTSRequest req) {
        String tag = req.getTag();
        String text = req.getText();
        String spokenMan = req.getSpokenMan();
        playTts(req.getSpeed(), tag, text, spokenMan);
    }

    @Override
    public final void cancel() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.execute(new com.galvozo.fota.DispatchRunnable(14, this));
        }
    }

    @Override
    public final void setListener(TtsModelCallback listener) {
        this.playListeners.add(listener);
    }

    public final void notifyPlayEnd(String tag) {
        LogUtil.logDebug("TTSModelImpl", "notifyPlayEnd tag = " + tag);
        // Iterating a CopyOnWriteArraySet tolerates listeners being added or removed inside the
        // callback, so no lock is held: the listeners take the TtsManager's, which a playing thread
        // holds before this model's (the stop task would otherwise deadlock with playIfIdle).
        Iterator iterator = this.playListeners.iterator();
        while (iterator.hasNext()) {
            ((TtsModelCallback) iterator.next()).onTtsEnd(tag);
        }
    }

    public final synchronized void notifyPlayStart(String tag) {
        LogUtil.logDebug("TTSModelImpl", "notifyPlayStart tag = " + tag);
        Iterator iterator = this.playListeners.iterator();
        while (iterator.hasNext()) {
            ((TtsModelCallback) iterator.next()).onPlayStart(tag);
        }
    }

    public final synchronized void playTts(int speed, String tag, String text, String spokenMan) {
        // A busy player or empty text drops the request, and so does an empty speaker; nothing is
        // queued for a later retry.
        if (this.playing || TextUtils.isEmpty(text)) {
            LogUtil.logError("TTSModelImpl", "is TTS or text is null");
            return;
        }
        if (TextUtils.isEmpty(spokenMan)) {
            LogUtil.logDebug("TTSModelImpl", "languageSpokesman is null");
            return;
        }
        LogUtil.logDebug("TTSModelImpl", "playTTS text = " + text + " languageSpokesman = " + spokenMan);
        this.playing = true;
        // Each request gets its own engine instance, kept in currentTts, and listeners hear about
        // the start before the engine runs.
        OnlineTTS tts = new OnlineTTS(spokenMan);
        this.currentTts = tts;
        LogUtil.logInfo("TTSModelImpl", "TTS = " + tts);
        notifyPlayStart(tag);
        tts.registerCallbacks(new TtsCallbacksImpl(this, tts, tag));
        // The audio format is 16 kHz 16-bit linear PCM with raw encoding, a fixed pitch of 50 and
        // the request's speed.
        tts.auf("audio/L16;rate=16000");
        tts.aue("raw");
        tts.pitch(50);
        tts.speed(speed);
        tts.bgs(0);
        LogUtil.logDebug("TTSModelImpl", "tts.arun start");
        int ret = tts.aRun(text, tag);
        LogUtil.logDebug("TTSModelImpl", "tts.arun ret:" + ret);
        // A non-zero return means the engine did not start. The engine is then stopped, listeners
        // get an end event, the playing flag is cleared and the next queued request is tried, so
        // one failure does not stall the queue.
        if (ret != 0) {
            tts.stop();
            notifyPlayEnd(tag);
            this.playing = false;
            playNext();
        }
    }

    public final synchronized void playNext() {
        // Takes the next request only when nothing is playing and the queue is not empty;
        // otherwise it logs and returns.
        if (this.playing || this.requestQueue.isEmpty()) {
            LogUtil.logError("TTSModelImpl", "is TTS");
            return;
        }
        TTSRequest request = (TTSRequest) this.requestQueue.poll();
        if (request != null) {
            String tag = request.getTag();
            String text = request.getText();
            String spokenMan = request.getSpokenMan();
            playTts(request.getSpeed(), tag, text, spokenMan);
        }
    }

    @Override
    public final void onClean() {
        // The queued cancel task still runs after shutdown, but the queue and the listeners are
        // cleared at once on the calling thread, which can happen before that task runs.
        cancel();
        this.scheduler.shutdown();
        this.requestQueue.clear();
        this.playListeners.clear();
    }
}
