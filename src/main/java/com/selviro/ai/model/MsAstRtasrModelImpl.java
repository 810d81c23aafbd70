/*
 * Runs real-time speech recognition, with optional translation, on the Speech SDK
 * TranslationRecognizer. startRecognition records the source, the languages and a fresh session
 * id, marks the model running and hands the rest of the start to RtasrStartTask on a single-thread
 * executor. Stop and PCM-flush tasks go on that same executor, so they run in call order after the
 * start. notifyResult turns each recognizer event into RTASRData, groups the partial and final
 * results of one sentence under a shared pid, and passes the data to resultListener.
 * startScheduledTimer runs a separate one-second task, and onClean stops recognition, shuts down
 * both executors, abandons audio focus, and unbinds and stops the recording service.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import app.picture.AppContext;
import tts.LanguageItem;
import tts.LanguageTag;
import app.callback2.AudioFocusListener;
import logging.LogHelper;
import app.audio.AudioChunkWriter;
import app.audio.AudioFocusHelper;
import app.audio.LanguageUtil;
import app.audio.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MsAstRtasrModelImpl implements RtasrModel {

    private static final String TAG = "RTASRModelImplMsAST";
    /**
     * Aliases applied by mapLanguageCode: zh-Hans and cn become zh-CN and zh-Hant becomes zh-HK;
     * codes not listed pass through unchanged.
     */
    public static final HashMap<String, String> languageMap;

    static {
        languageMap = new HashMap<>();
        languageMap.put("zh-CN", "zh-CN");
        languageMap.put("zh-Hans", "zh-CN");
        languageMap.put("zh-Hant", "zh-HK");
        languageMap.put("cn", "zh-CN");
    }


    public AudioRecordService recordService;


    /**
     * Checked by onClean before unbinding and required to be true by isRecording.
     */
    public boolean serviceBound = false;
    public long startTime;
    public long durationMillis;
    /**
     * running makes later startRecognition calls no-ops; stopped is set by requestStop and cleared
     * on each start or restart.
     */
    public volatile boolean stopped;
    public volatile boolean running;
    public volatile boolean autoPlay = false;
    public volatile boolean ready = false;

    public AudioFocusRequest audioFocusRequest;
    public final Context appContext;

    // Translation fields
    public boolean translateEnabled;
    public String source;
    public String language;
    public String targetLanguage;
    /**
     * A new random UUID for each startRecognition, carried by every RTASRData of that session.
     */
    public String sessionId;
    /**
     * Sentence id shared by the results of one utterance: created at the first non-empty result
     * and cleared after a final one.
     */
    @Nullable
    public String pid;

    // 最后一条最终态结果
    @Nullable
    public RTASRData lastResult;

    /**
     * Receives each RTASRData built by notifyResult; onClean nulls it, so results produced after
     * cleanup reach no one.
     */
    public ResultCallback resultListener;
    public ResultCallback stateListener;
    public ResultCallback partialListener;
    public ResultCallback translationListener;

    /**
     * The connection that onClean passes to unbindService.
     */
    public final androidx.room.v serviceConnection = new androidx.room.v(15, this);
    /**
     * A single worker thread runs the start, stop and flush tasks strictly in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AudioChunkWriter syncLock = new AudioChunkWriter();

    public FileOutputStream pcmOutputStream;
    /**
     * Default PCM file in the app cache directory, replaced by setPcmPath; it is evaluated at
     * construction, so AppContext.context must already be set.
     */
    public String pcmPath = AppContext.context.getCacheDir() + File.separator + "temp_record_audio.pcm";

    public ScheduledExecutorService scheduler;

    //audio focus
    public AudioManager audioManager;

    public TranslationRecognizer recognizer;
    public SpeechTranslationConfig translationConfig;
    public AudioConfig audioConfig;
    public PushAudioInputStream audioInputStream;


    public MsAstRtasrModelImpl() {
        appContext = AppContext.context;
        // audioManager stays null when there is no context; requestAudioFocus tries the lookup
        // again later.
        if (appContext != null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void onClean() {
        // Stop and flush are queued on the executor before it shuts down, and shutdown still runs
        // tasks already queued, so recognition stops and the PCM stream flushes first.
        stopRecognition();

        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        flushPcmStream();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        resultListener = null;
        AudioFocusHelper.abandonAudioFocus(AppContext.context);

        // 解绑服务
        if (serviceBound) {
            // unbindService throws for a connection that is not bound, so the flag is checked
            // first and then reset.
            appContext.unbindService(serviceConnection);
            serviceBound = false;
        }

        // 停止服务
        Intent intent = new Intent(appContext, AudioRecordService.class);
        // stopService is called whether or not the service was bound.
        appContext.stopService(intent);

    }


    @Override
    public void setResultListener(ResultCallback listener) {
        this.resultListener = listener;
    }

    @Override
    public void setStateListener(ResultCallback listener) {
        this.stateListener = listener;
    }

    @Override
    public void setPartialListener(ResultCallback listener) {
        this.partialListener = listener;
    }

    @Override
    public void setTranslationListener(ResultCallback listener) {
        this.translationListener = listener;
    }

    @Override
    public void setPcmPath(String path) {
        this.pcmPath = path;
    }


    @Override
    public boolean isSupported() {
        // Always reports support; there is no device or language check.
        return true;
    }


    @Override
    public void startDefault(String language) {
        // Recognition-only start tagged with source RecordViewModel, with translation off and an
        // empty target language.
        startRecognition(
                "RecordViewModel",
                language,
                false,
                ""
        );
    }


    /**
     * Convert app language code to Azure Speech Recognition locale format
     */
    public static String toSpeechLocale(String recognizeLang) {
        if (TextUtils.isEmpty(recognizeLang)) {
            return null;
        }

        // Input is lowercased first, so matching ignores case: "ZH-Hans" becomes "zh-hans" and
        // maps to zh-CN, while an unlisted code such as "nl" returns null.
        String lang = recognizeLang.toLowerCase();
        String speechLang;
        switch (lang) {
            case "en":
                speechLang = "en-US";
                break;
            case "zh-hans":
            case "zh":
                speechLang = "zh-CN";
                break;
            case "zh-hant":
                speechLang = "zh-TW";
                break;
            case "ja":
                speechLang = "ja-JP";
                break;
            case "ko":
                speechLang = "ko-KR";
                break;
            case "de":
                speechLang = "de-DE";
                break;
            case "fr":
                speechLang = "fr-FR";
                break;
            case "es":
                speechLang = "es-ES";
                break;
            case "ru":
                speechLang = "ru-RU";
                break;
            case "ar":
                speechLang = "ar-SA";
                break;
            case "pt":
                speechLang = "pt-BR";
                break;
            case "it":
                speechLang = "it-IT";
                break;
            case "hi":
                speechLang = "hi-IN";
                break;
            case "th":
                speechLang = "th-TH";
                break;
            case "vi":
                speechLang = "vi-VN";
                break;
            case "id":
                speechLang = "id-ID";
                break;
            case "yue":
                speechLang = "zh-HK";
                break;
            default:
                speechLang = null;
                break;
        }
        return speechLang;
    }

    /**
     * Resolve target language using LanguageUtil based on language value
     */
    public static String resolveTargetLanguage(String targetLanguage) {
        // First normalizes the code with mapLanguageCode, then looks it up in LanguageUtil's list
        // and prefers the found item's tag value. For example, "zh-Hans" becomes "zh-CN", and
        // "zh-CN" itself is returned when no item is found or the item's tag value is empty.
        // notifyResult uses the result as the key into the translations map.
        if (TextUtils.isEmpty(targetLanguage)) {
            return null;
        }
        String mapped = mapLanguageCode(targetLanguage);
        LanguageItem item = LanguageUtil.findLanguage(mapped, LanguageUtil.getAllLanguages());
        if (item != null) {
            LanguageTag languageTag = item.tag;
            return TextUtils.isEmpty(languageTag.value) ? mapped : languageTag.value;
        }
        return mapped;
    }


    /**
     * Map language code to Azure Speech API supported format
     *
     * @param langCode 原始语言代码
     * @return 映射后的语言代码
     */
    @Nullable
    public static String mapLanguageCode(@Nullable String langCode) {
        if (TextUtils.isEmpty(langCode)) {
            return null;
        }

        // Only exact, case-sensitive keys match; "ZH-CN", for example, is returned unchanged.
        String mapped = languageMap.get(langCode);
        if (mapped != null) {
            // 如果有映射，返回映射后的值
            LogUtil.logDebug(TAG, "Mapped language code: " + langCode + " -> " + mapped);
            return mapped;
        }

        // 如果没有映射，直接返回原值
        return langCode;
    }

    @Override
    public synchronized void startRecognition(String source, String language, boolean translateEnabled, String targetLanguage) {
        // The check runs inside synchronized, so a call made during an active session is ignored
        // rather than queued.
        if (running) {
            LogUtil.logDebug(TAG, "ASR is already running");
            return;
        }

        AudioFocusHelper.playNotificationSound(AppContext.context);

        // Save session info
        this.source = source;
        this.language = language;
        this.targetLanguage = targetLanguage;
        this.translateEnabled = translateEnabled;
        // Each start gets a new sessionId and clears pid and lastResult, so nothing carries over
        // from the previous session.
        this.sessionId = UUID.randomUUID().toString();
        this.pid = null;
        this.lastResult = null;

        // zh-Hans 统一映射为 zh-CN
        if (this.language.equals("zh-Hans")) {
            this.language = "zh-CN";
        }

        if (targetLanguage.equals("zh-Hans")) {
            this.targetLanguage = "zh-CN";
        }

        // running is set before the task is queued, so a second call that arrives before the task
        // runs is already rejected.
        running = true;
        stopped = false;


        // The task receives the raw arguments, not the fields normalized from zh-Hans above.
        executor.execute(new RtasrStartTask(this, language, translateEnabled, targetLanguage));
    }

    @Override
    public void stopRecognition() {
        // Once onClean has shut the executor down, stop requests are dropped without effect.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(new RtasrMsAstTask(this, 1));
        }

    }


    public void notifyResult(TranslationRecognitionEventArgs e, int result) {
        // RTASR  结果回调
        String text = e.getResult().getText();

        RTASRData rtasrData;
        String pid;
        String translatedText;
        // 连续生成.没有断句时,pid一致的.pid一致就是一句话内部
        if (TextUtils.isEmpty(text)) {
            // Empty text produces no callback and leaves pid unchanged.
            return;
        }

        // Trace: partial, partial, final for one sentence all share the pid created by the first
        // partial; the final clears it, so the next sentence gets a new one.
        if (this.pid == null) {
            this.pid = UUID.randomUUID().toString();
        }
        pid = this.pid;
        if (result == 2) {
            this.pid = null;
        } // result 2 为最终态

        translatedText = "";
        // 是否有翻译文本
        if (translateEnabled) {
            // A translated record is sent only when translation is enabled, translations exist,
            // the target resolves and its entry is non-empty; in every other case control falls
            // through to the plain record.
            if (e.getResult().getTranslations() != null && !e.getResult().getTranslations().isEmpty()) {
                String targetLang = resolveTargetLanguage(targetLanguage);
                if (!TextUtils.isEmpty(targetLang)) {
                    translatedText = e.getResult().getTranslations().get(targetLang);
                    if (!TextUtils.isEmpty(translatedText)) {
                        // The result state is also passed as the translation state of this record.
                        rtasrData = new RTASRData(source, sessionId, result,
                                language, text,
                                result, targetLanguage, translatedText);
                        rtasrData.setPid(pid);
                        if (result == 2) {
                            // lastResult holds only the most recent final result.
                            this.lastResult = rtasrData;
                        }
                        LogUtil.logDebug(TAG, "notifyRTASRData " + rtasrData);
                        if (resultListener != null) {
                            resultListener.onResult(rtasrData);
                        }
                        if (result == 2) {
                            LogHelper.debug("Translation completed: ", translatedText, TAG);
                        }

                        // Returning here keeps the untranslated record below from being sent as
                        // well.
                        return;
                    }
                }
            }
        }
        // no translation.  翻译文本为空
        rtasrData = new RTASRData(source, sessionId, result,
                language, text,
                0, targetLanguage, translatedText);
        // The fallback record has translation state 0 and follows the same pid and lastResult
        // rules as the translated path.
        rtasrData.setPid(pid);
        if (result == 2) {
            this.lastResult = rtasrData;
        }
        LogUtil.logDebug(TAG, "notifyRTASRData " + rtasrData);
        if (resultListener != null) {
            resultListener.onResult(rtasrData);
        }
    }


    @Override
    public boolean isStopped() {
        return this.stopped;
    }

    @Override
    public void requestStop() {
        // Sets the flag that isStopped reports and ends the one-second timer; it does not queue a
        // stop task.
        this.stopped = true;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void setPaused(boolean isPaused) {
        this.autoPlay = isPaused;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isRecording() {
        // True only when the service is bound, its instance is set and it reports that it is
        // recording.
        return this.serviceBound && recordService != null && recordService.isRecording();
    }

    @Override
    public void restart() {
        // 重置状态
        this.stopped = false;
        // startTime resets before either branch: a running session restarts its timer from now,
        // and an idle one starts again with the stored session settings.
        this.startTime = System.currentTimeMillis();

        if (this.running) {
            startScheduledTimer();
        } else {
            startRecognition(source, language, translateEnabled, targetLanguage);
        }
    }

    @Override
    public long getDuration() {
        return this.durationMillis;
    }


    /**
     * 刷新PCM流
     */
    public void flushPcmStream() {
        // The flush runs on the executor, so it happens after any start or stop already queued.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(new RtasrMsAstTask(this, 0));
        }
    }


    /**
     * 关闭PCM输出流
     */
    public void closePcmOutputStream() {
        if (pcmOutputStream != null) {
            try {
                // The reference is nulled only after a successful close; if close throws, the
                // error is logged and the stream is kept.
                pcmOutputStream.close();
                pcmOutputStream = null;
                LogUtil.logDebug(TAG, "closePcmOutputStream");
            } catch (IOException e) {
                LogUtil.logDebug(TAG, "closePcmOutputStream error " + e.getMessage());
            }
        }
    }

    /**
     * 请求音频焦点
     */
    public void requestAudioFocus() {
        // The constructor may have had no context, so the lookup is tried again; without a manager
        // no focus is requested.
        if (audioManager == null) {
            // 如果 audioManager 为空，尝试重新获取
            if (AppContext.context != null) {
                audioManager = (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
            }
        }

        if (audioManager == null) {
            return;
        }


        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // Requests full focus (AUDIOFOCUS_GAIN) for media, with AudioFocusListener bound to this
        // model handling focus changes; a denied request is only logged.
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(new AudioFocusListener(3, this))
                .build();

        int result = audioManager.requestAudioFocus(audioFocusRequest);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtil.logDebug(TAG, "Audio focus granted");
        } else {
            LogUtil.logWarn(TAG, "Audio focus request denied: " + result);
        }

    }

    public void startScheduledTimer() {
        // Shuts down any earlier scheduler so only one timer runs; with a fixed delay the first
        // run starts at once and each later run starts one second after the previous one ends.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        // 创建新的调度器
        scheduler = Executors.newScheduledThreadPool(1);

        // 每隔1秒执行一次任务
        scheduler.scheduleWithFixedDelay(new RtasrMsAstTask(this, 2), 0, 1, TimeUnit.SECONDS);
    }
}
