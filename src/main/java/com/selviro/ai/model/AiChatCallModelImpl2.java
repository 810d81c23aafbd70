/*
 * Runs a voice chat session around a bound AiCallRecordService and an AzureGptLlmModel.
 * isAvailable starts and binds the recording service, stopCall halts the LLM runner, pauses
 * recording and reports a STOPPED state, and onClean does the same and then releases the executor
 * and the service. The running flag lets only one start through until stopCall clears it.
 * Recognizer work runs on a single worker thread, so it happens in the order it was submitted.
 * pause and clearHistory mute and unmute the bound service, and loadHistory merges chatHistory
 * into the chat list cached in preferences.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.picture.AppContext;
import app.picture.LocaleUtils2;
import config.AnalyticsConfig;
import state.TaskState;
import app.audio.AudioFocusHelper;
import app.audio.GsonHolder;
import app.audio.LogUtil;

/**
 * AI 实时对话（微软语音识别版）：识别语音、打断当前播报并交给 LLM 处理。
 */
public final class AiChatCallModelImpl2 implements ChatModelApi {

    public final boolean enabled = true;
    public final ExecutorService executor;
    /**
     * Only when this is true does stopCall pause the recording service and onClean unbind the
     * connection; in this class it is only read and reset to false in onClean.
     */
    public boolean bound = false;
    public PushAudioInputStream pushAudioStream;
    public AudioConfig audioConfig;
    public SpeechConfig speechConfig;
    public AutoDetectSourceLanguageConfig languageConfig;
    public SpeechRecognizer speechRecognizer;
    public final AzureGptLlmModel llmTaskRunner;
    public AiCallRecordService recordService;
    public final Context context;
    public LiveDataCallback chatCallback;
    public StateCallback stateCallback;
    public StateCallback primaryStateCallback;
    public LiveDataCallback errorCallback;
    public final androidx.room.v serviceConnection = new androidx.room.v(2, this);
    /**
     * Blocks a second isAvailable from starting another session; stopCall resets it so a new
     * session can start.
     */
    public volatile boolean running = false;
    public volatile boolean started = false;
    /**
     * loadHistory appends every entry here to the cached list and this list is never emptied in
     * this class, so each call stores the same entries again.
     */
    public final ArrayList chatHistory = new ArrayList();

    public AiChatCallModelImpl2() {

        this.context = AppContext.context;

        // A single worker thread makes queued recognizer tasks run strictly in submission order;
        // onClean shuts it down, after which any execute call is rejected.
        this.executor = Executors.newSingleThreadExecutor();
        this.llmTaskRunner = new AzureGptLlmModel();
        llmTaskRunner.resultCallback = new com.google.android.material.textfield.h(6, this);
        llmTaskRunner.errorCallback = new com.google.gson.internal.b_2(7);
    }

    /**
     * Builds up to four recognition languages: three fixed tags plus one derived from the current
     * locale. If the tag derived from the locale is new and longer than two characters, it is
     * added; otherwise ja-JP is added. For a French locale the result is zh-CN, en-US, es-ES and
     * the French tag; for a Chinese (China) locale it ends with ja-JP. A null locale leaves only
     * the three fixed tags.
     */
    public static List<String> getSupportedLanguages() {
        ArrayList<String> languages = new ArrayList<>();
        languages.add("zh-CN");
        languages.add("en-US");
        languages.add("es-ES");
        Locale currentLocale = LocaleUtils2.getLocale();
        if (currentLocale != null) {
            String locale = com.umeng.analytics.pro.a0_2.k(currentLocale.getLanguage(), "-").append(currentLocale.getCountry().toUpperCase()).toString();
            if (!languages.contains(locale) && locale.length() > 2) {
                languages.add(locale);
            } else if (!languages.contains("ja-JP")) {
                languages.add("ja-JP");
            }
        }
        return languages.size() > 4 ? languages.subList(0, 4) : languages;
    }

    /**
     * Clears running first so a later isAvailable is not blocked, then queues the recognizer task,
     * stops the LLM runner and drops the shared TTS callback before reporting STOPPED.
     */
    public final void stopCall() {
        LogUtil.logDebug("AIChatCallModelImplMs", "stopAICall");
        this.running = false;
        // The recognizer task goes through the executor rather than running inline, so it runs
        // after any work queued earlier and never on the caller's thread.
        executor.execute(new SpeechRecognizerTask(this, 0));
        this.llmTaskRunner.stop();
        LogUtil.logDebug("AIChatCallModelImplMs", "LLM Task Cancelled");
        TtsManagerHolder.instance.setCallback(null);
        // The recording is only paused when the service is both bound and set; otherwise stopCall
        // just reports the state.
        if (this.bound && this.recordService != null) {
            this.recordService.pauseRecording();
        }
        StateInfo info = new StateInfo(TaskState.STOPPED);
        if (this.stateCallback != null) {
            this.stateCallback.handleResult(info);
        }
    }

    @Override
    public void setPrimaryListener(LiveDataCallback listener) {
        this.chatCallback = listener;
    }

    @Override
    public void setPrimarySecondListener(StateCallback listener) {
        this.stateCallback = listener;
    }

    @Override
    public void loadHistory() {
        // Reads the cached JSON list, where an empty or missing value counts as an empty list,
        // then appends chatHistory and writes the whole list back under the same key.
        String str = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("ai_chat_cache", "");
        List list = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            Type type = new ChatItemListTypeToken().getType();
            list = (List) GsonHolder.gson.fromJson(str, type);
        }
        list.addAll(this.chatHistory);
        AnalyticsConfig config = AnalyticsConfig.getInstance();
        Type type = new ChatListTypeToken().getType();
        config.putString("ai_chat_cache", GsonHolder.gson.toJson(list, type));
    }

    @Override
    public void clearHistory() {
        if (this.recordService != null) {
            this.recordService.unMuteRecording();
        }
    }

    /**
     * Starts a session: after the running guard it plays a notification sound, starts
     * AiCallRecordService and binds to it with flag 1 (BIND_AUTO_CREATE). Because the service is
     * also started, unbinding alone does not end it, so onClean calls stopService too.
     */
    @Override
    public void isAvailable() {
        LogUtil.logDebug("AIChatCallModelImplMs", "startAICall");
        if (this.running) {
            return;
        }
        this.running = true;
        AudioFocusHelper.playNotificationSound(this.context);
        Context context = this.context;
        Intent intent = new Intent(context, AiCallRecordService.class);
        context.startService(intent);
        context.bindService(intent, this.serviceConnection, 1);
    }

    @Override
    public void attachListener(LiveDataCallback listener) {
        this.errorCallback = listener;
    }

    @Override
    public void attachSecondListener(StateCallback listener) {
        this.primaryStateCallback = listener;
    }

    @Override
    public void pause() {
        if (this.recordService != null) {
            this.recordService.muteRecording();
        }
    }

    @Override
    public void onClean() {
        // stopCall runs first so its recognizer task is queued before shutdown; shutdown still
        // lets queued tasks finish but rejects new ones, which makes onClean the last call this
        // object can take.
        stopCall();
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdown();
        }
        if (this.bound) {
            this.context.unbindService(this.serviceConnection);
            this.bound = false;
        }
        this.context.stopService(new Intent(this.context, (Class<?>) AiCallRecordService.class));
    }
}
