/*
 * Plays text as speech in one of two modes chosen by the constructor argument, with several fields
 * typed Object and cast to what each mode stores. With 1 it is the manager: playTTS and its
 * variants reject empty text and repeats, find a spokesman for the language, pause other media,
 * prepare the AudioChunkWriter and pick the active TtsModel through initModel from AppConfig flags
 * before enqueuing or playing a TTSRequest on it. With any other value it is itself a TtsModel:
 * currentModel is a LinkedList of pending requests, executor is a one-thread scheduled pool, and
 * playSpeech queues a ModelTask there. stopTTS and the notify methods report end and start of
 * playback to the registered listeners.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.selviro.ai.data.TTSRequest;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.TtsListener;
import com.selviro.ai.manager.TtsModelCallback;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.picture.AppContext;
import app.audio.AudioChunkWriter;
import app.audio.AudioFocusHelper;
import app.audio.LanguageUtil;
import util.Logger2;

/**
 * TTS 管理器，负责音频播放
 */
public final class TtsManager implements TtsModel {
    private static final String TAG = "TTSModelImplMs";

    /**
     * Set true by playSpeech and cleared by stopTTS; playTTSRequest's repeat check, playIfIdle and
     * playNextInQueue read it.
     */
    public volatile boolean speaking;
    /** The Azure synthesizer, the texts waiting to be spoken and its event handlers (the stop in com.galvozo.fota.DispatchRunnable kind 16). */
    public Object synthesizer;
    public Object textQueue = new java.util.LinkedList<String>();
    public Object startedListener;
    public Object synthesizingListener;
    public Object completedListener;
    /**
     * Holds a ConcurrentHashMap of tag to TtsListener in mode 1 and a ScheduledExecutorService
     * otherwise. Each method casts it for one mode, so calling a method of the other mode throws
     * ClassCastException.
     */
    public final Object executor;
    /** Mode 1: the listeners by tag (the same map as executor), under the name PlayTagListener reads. */
    public final Object tagMap;
    /** The shared manager (TtsManagerHolder's), under the name CallbackAdapter uses. */
    public static final TtsManager instance = com.selviro.ai.manager.TtsManagerHolder.instance;
    /**
     * In mode 1 the active TtsModel picked by initModel; in the other mode the LinkedList of
     * queued TTSRequests.
     */
    public Object currentModel;
    /**
     * Holds TtsListener objects in mode 1 and TtsModelCallback objects in the other mode.
     */
    public final CopyOnWriteArraySet listeners;
    /**
     * lastText and lastSpokenMan hold the text and language of the last request for the repeat
     * check; stopTTS clears both.
     */
    public Object lastText;
    public Object lastSpokenMan;

    public Object ttsHelper;

    /**
     * Given to each new model by initModel as its listener.
     */
    public Object playCallback;

    public TtsManager(int i) {
        switch (i) {
            case 1:
                this.ttsHelper = new AudioChunkWriter();
                this.listeners = new CopyOnWriteArraySet();
                this.executor = new ConcurrentHashMap<String, TtsListener>();
                this.playCallback = new TtsModelCallback(this);
                // Called last, after playCallback is set, because initModel hands playCallback to
                // the model it creates.
                initModel();
                break;
            default:
                this.executor = Executors.newScheduledThreadPool(1);
                this.currentModel = new LinkedList();
                this.listeners = new CopyOnWriteArraySet();
                break;
        }
        this.tagMap = this.executor;
    }

    public synchronized void initModel() {
        AppConfig appConfig = AppConfigHolder.appConfig;
        // Example: featureEnabled false, isOverseas true and useIflyApi false select
        // DefaultModelImpl; featureEnabled true selects a TtsManager in queue mode whatever the
        // other flags are.
        boolean useATTSModel = appConfig.featureEnabled;
        boolean useTTSModel1 = appConfig.useIflyApi;
        boolean useTTSModel2 = appConfig.isOverseas;

        TtsModel model = (TtsModel) this.currentModel;
        Class<?> currentClass = model != null ? model.getClass() : null;
        Class<?> targetClass = useATTSModel ? TtsManager.class
                : useTTSModel2 ? (useTTSModel1 ? TtsModelImpl.class : DefaultModelImpl.class) : TTSModelImpl.class;

        // A model of the wanted class is kept as it is, so calling this before every request costs
        // only a class check.
        if (currentClass != null && currentClass.equals(targetClass)) return;

        TtsModel oldModel = (TtsModel) this.currentModel;
        // The old model is cleaned before it is replaced.
        if (oldModel != null) oldModel.onClean();

        if (useATTSModel) this.currentModel = new TtsManager(0);
        else if (useTTSModel2) this.currentModel = useTTSModel1 ? new TtsModelImpl(0) : new DefaultModelImpl();
        else this.currentModel = new TTSModelImpl();

        ((TtsModel) this.currentModel).setListener((TtsModelCallback) this.playCallback);

        Logger2.logDebug("TTSManager", "useTTSModel = " + ((TtsModel) this.currentModel).getClass().getName());
    }

    public synchronized void addTagListener(TtsListener callback) {
        // null is ignored, and the set makes a second add of the same listener a no-op.
        if (callback != null) this.listeners.add(callback);
    }

    // Callers use these names for the tag listener and for speaking; they delegate to the methods
    // above and below. setCallback(null), where a screen or row stops playback, stops the speech.
    public synchronized void setCallback(TtsListener callback) {
        if (callback == null) {
            // A null callback stops the speech instead of registering anything.
            stopTTS(null);
        } else {
            addTagListener(callback);
        }
    }

    public synchronized void removeListener(TtsListener callback) {
        removeTagListener(callback);
    }

    public void stop(Runnable callable) {
        stopTTS(callable);
    }

    public void speak(int serverType, String tag, String text, String language) {
        playTTS(serverType, tag, text, language);
    }

    public void speak(String tag, String text, String language) {
        playTTSDefault(tag, text, language);
    }

    /**
     * speakDelayed and speakWithValue take the same path as speak with a server type; no delay or
     * extra value is applied here.
     */
    public void speakDelayed(int serverType, String tag, String text, String language) {
        playTTS(serverType, tag, text, language);
    }

    public void speakWithValue(int serverType, String tag, String text, String language) {
        playTTS(serverType, tag, text, language);
    }

    public synchronized void removeTagListener(TtsListener callback) {
        this.listeners.remove(callback);
    }

    public void stopTTS(Runnable callable) {
        // ttsHelper is only set in mode 1, so this method needs a manager instance. Clearing
        // lastText and lastSpokenMan lets the same text be spoken again right away.
        TtsModel model = (TtsModel) this.currentModel;
        if (model != null) {
            Logger2.logInfo("TTSManager", "stopTTS");
            model.cancel();
        }
        this.speaking = false;
        this.lastText = null;
        this.lastSpokenMan = null;

        AudioChunkWriter helper = (AudioChunkWriter) this.ttsHelper;
        helper.release();
        // The tag "TTSManager" makes notifyTagPlayEnd also tell every listener in the tag map.
        notifyTagPlayEnd("TTSManager");

        // Runs on the calling thread after all listeners have been told.
        if (callable != null) callable.run();
    }

    /** The speech was stopped: listeners are told as at the end of playback. */
    public void notifyStopped(String tag) {
        notifyTagPlayEnd(tag);
    }

    public synchronized void notifyTagPlayEnd(String tag) {
        Logger2.logDebug("TTSManager", "notifyPlayEnd tag = " + tag);
        // Iteration uses a snapshot of the set, so a listener can remove itself in onPlayEnd
        // without ConcurrentModificationException.
        for (TtsListener callback : (CopyOnWriteArraySet<TtsListener>) this.listeners) callback.onPlayEnd(tag);
        TtsListener singleListener = (TtsListener) ((ConcurrentHashMap) this.executor).get(tag);
        if (singleListener != null) singleListener.onPlayEnd(tag);

        // Example: with map entries "a" and "TTSManager", a stop calls the listener of
        // "TTSManager" twice (once above and once here) and the listener of "a" once with "a".
        if ("TTSManager".equals(tag)) {
            for (Map.Entry<String, TtsListener> entry : ((ConcurrentHashMap<String, TtsListener>) this.executor).entrySet()) {
                entry.getValue().onPlayEnd(entry.getKey());
            }
        }
    }

    public synchronized void playTTSDefault(String tag, String text, String language) {
        // Uses the server type pending in AppConfig.
        playTTS(AppConfigHolder.appConfig.pendingServerType, tag, text, language);
    }

    public synchronized void playTTS(int serverType, String tag, String text, String language) {
        playTTSRequest(serverType, tag, text, language, true);
    }

    public synchronized void playTTSRequest(int serverType, String tag, String text, String language, boolean enqueue) {
        // Null or empty text is dropped without any listener call.
        if (TextUtils.isEmpty(text)) {
            Logger2.logError("TTSManager", "text is null");
            return;
        }

        // Repeats are rejected only while speaking, and only when both text and language match;
        // the same text in another language still plays.
        if (this.speaking) {
            String lastTextStr = (String) this.lastText;
            String lastLangStr = (String) this.lastSpokenMan;
            if (TextUtils.equals(text, lastTextStr) && TextUtils.equals(language, lastLangStr)) {
                Logger2.logDebug("TTSManager", "Duplicate task detected, ignoring: " + text);
                return;
            }
        }

        // Recorded before the spokesman lookup, so a request that falls back to the default
        // language still counts for the repeat check.
        this.lastText = text;
        this.lastSpokenMan = language;

        String spokenMan = LanguageUtil.getLanguageSpokesman(language);
        if (TextUtils.isEmpty(spokenMan)) {
            Logger2.logError("TTSManager", "spokenMan is null for language: " + language);
            // Falls back to the spokesman of the app's language code; if that is empty too, the
            // empty value is passed on.
            spokenMan = LanguageUtil.getLanguageSpokesman(LanguageUtil.getLanguageCode());
        }

        AudioFocusHelper.pauseMediaPlayback(AppContext.context);
        Logger2.logDebug("TTSManager", "playTTS tranStr = " + text + " spokenMan = " + spokenMan);

        AudioChunkWriter helper = (AudioChunkWriter) this.ttsHelper;
        // The helper is prepared before initModel, which may replace the current model.
        helper.prepare();
        initModel();

        TTSRequest request = new TTSRequest(tag, text, spokenMan, serverType);
        // enqueue queues the request behind earlier ones; play hands it to the model straight
        // away.
        if (enqueue) ((TtsModel) this.currentModel).enqueue(request);
        else ((TtsModel) this.currentModel).play(request);
    }

    /**
     * 仅在当前未播放时直接播放，不进入队列
     */
    public synchronized void playIfIdle(String tag, String text, String src) {
        // Does nothing while speaking; otherwise it skips the queue and plays directly.
        if (!this.speaking) {
            playTTSRequest(AppConfigHolder.appConfig.pendingServerType, tag, text, src, false);
        }
    }

    public synchronized void playSpeech(String tag, String text, String spokesman) {
        // Rejects a second request while one is speaking. speaking is set true before the task is
        // queued, so a call in the meantime is rejected too.
        if (this.speaking || TextUtils.isEmpty(text)) {
            Logger2.logError(TAG, "isTts: " + this.speaking + ", text empty: " + TextUtils.isEmpty(text));
            return;
        }
        if (TextUtils.isEmpty(spokesman)) {
            Logger2.logDebug(TAG, "spokenMan is null");
            return;
        }
        Logger2.logDebug(TAG, "playTTS text = " + text + " spokenMan = " + spokesman);
        this.speaking = true;
        ((ScheduledExecutorService) this.executor).execute(new ModelTask(this, tag, spokesman, text, 1));
    }

    @Override
    public void cancel() {
        // The stop task is queued behind any pending tasks; after shutdown cancel does nothing.
        ScheduledExecutorService service = (ScheduledExecutorService) this.executor;
        if (service != null && !service.isShutdown()) {
            service.execute(new com.galvozo.fota.DispatchRunnable(16, this));
        }
    }

    @Override
    public void onClean() {
        // cancel queues a stop task before shutdown, and shutdown still runs queued tasks; the
        // pending requests and listeners are then dropped.
        cancel();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executor;
        if (service != null && !service.isShutdown()) service.shutdown();
        ((LinkedList<?>) this.currentModel).clear();
        this.listeners.clear();
    }

    /**
     * The request is handed to the executor in a task holding this model rather than added to the
     * queue on the calling thread.
     */
    @Override
    public synchronized void enqueue(TTSRequest request) {
        ((ScheduledExecutorService) this.executor).execute(new androidx.appcompat.app.n_2(this, 28, request));
    }

    @Override
    public void play(TTSRequest request) {
        request.getSpeed();
        playSpeech(request.getTag(), request.getText(), request.getSpokenMan());
    }

    @Override
    public void setListener(TtsModelCallback listener) {
        // Adds rather than replaces; the set ignores a listener added twice. Callers pass null to
        // drop their callback: null is not added, so no notify loop meets it.
        if (listener != null) this.listeners.add(listener);
    }

    public synchronized void playNextInQueue() {
        // Does nothing while speaking or when the queue is empty; otherwise the oldest request is
        // taken first.
        if (this.speaking || ((LinkedList<?>) this.currentModel).isEmpty()) {
            Logger2.logDebug(TAG, "isTts: " + this.speaking + ", queueEmpty: " + ((LinkedList<?>) this.currentModel).isEmpty());
            return;
        }
        TTSRequest task = (TTSRequest) ((LinkedList<?>) this.currentModel).poll();
        if (task != null) {
            task.getSpeed();
            playSpeech(task.getTag(), task.getText(), task.getSpokenMan());
        }
    }

    public synchronized void notifyPlayEnd(String tag) {
        Logger2.logDebug(TAG, "notifyPlayEnd tag = " + tag);
        for (TtsModelCallback callback : (CopyOnWriteArraySet<TtsModelCallback>) this.listeners) {
            try {
                // An exception from one callback is logged and the loop goes on, so later
                // listeners are still told; notifyTagPlayEnd has no such guard.
                callback.onTtsEnd(tag);
            } catch (Exception e) {
                Logger2.logError(TAG, "Error in onPlayEnd callback: " + e.getMessage());
            }
        }
    }

    public synchronized void notifyPlayStart(String tag) {
        Logger2.logDebug(TAG, "notifyPlayStart tag = " + tag);
        for (TtsModelCallback callback : (CopyOnWriteArraySet<TtsModelCallback>) this.listeners) {
            try {
                callback.onPlayStart(tag);
            } catch (Exception e) {
                Logger2.logError(TAG, "Error in onPlayStart callback: " + e.getMessage());
            }
        }
    }
}
