/*
 * Turns two-way spoken conversation into per-sentence transcripts and translations. translate
 * records the input and output languages and queues a DispatchRunnable on the single-thread
 * executor; recognition results are then passed to handleRecognitionResult. That method gives
 * intermediate and final results for one sentence a shared ID and decides from the detected
 * language which speaker (role A or B) is talking. It posts each result as RTASRData to
 * resultListener and sends final results to the AzureTranslationModel. Language codes are turned
 * into locale tags by resolveLanguage, and onClean queues StopRecognitionTask before shutting the
 * executors down and releasing AudioRecordService.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.picture.AppContext;
import app.dispatch.DispatchRunnable;
import tts.LanguageItem;
import app.audio.LanguageUtil;
import app.audio.LogUtil;

public final class FreeTalkModelImpl implements TranslateModel {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SpeechRecognizer speechRecognizer;
    public PushAudioInputStream pushAudioStream;
    public AutoDetectSourceLanguageConfig autoDetectConfig;
    public AudioConfig audioConfig;
    public SpeechConfig speechConfig;

    public final AzureTranslationModel sentenceBuffer;
    /**
     * Shared between consecutive results of one sentence: created by the first result of a
     * sentence, kept by intermediate results and cleared by the final one, so the next sentence
     * gets a fresh ID.
     */
    public String currentSentenceId;


    /**
     * translate returns without effect while this is true; this class only reads it.
     */
    public volatile boolean asrRunning;
    /**
     * Set by translate and compared against each detected language in handleRecognitionResult to
     * pick the speaker role and the translation direction.
     */
    public String inLanguage, outLanguage;
    public final androidx.room.v serviceConnection = new androidx.room.v(8, this);

    public final Context context = AppContext.context;
    public StreamResultHandler resultListener;
    public LiveDataCallback stateListener;
    public StreamResultHandler intermediateListener;
    public StreamResultHandler finalListener;
    public AudioRecordService recordService;
    public boolean serviceBound = false;
    public ScheduledExecutorService scheduler;

    /**
     * Exact, case-sensitive matches checked before any other rule in resolveLanguage; for example
     * "zh-Hant" maps to zh-HK here, while toLocaleCode maps "zh-hant" to zh-TW.
     */
    public static final HashMap<String, String> languageAliases = new HashMap<>();

    static {
        languageAliases.put("zh-Hans", "zh-CN");
        languageAliases.put("zh-Hant", "zh-HK");
        languageAliases.put("cn", "zh-CN");
    }

    public FreeTalkModelImpl() {
        this.sentenceBuffer = new AzureTranslationModel();
    }

    /**
     * Maps a bare language code, in any letter case, to one fixed locale tag, such as "EN" to
     * en-US or "yue" to zh-HK. Empty, null and unknown codes give null.
     */
    public static String toLocaleCode(String shortCode) {
        if (!TextUtils.isEmpty(shortCode)) {
            switch (shortCode.toLowerCase()) {
                case "zh":
                case "zh-hans":
                    return "zh-CN";
                case "zh-hant":
                    return "zh-TW";
                case "yue":
                    return "zh-HK";
                case "de":
                    return "de-DE";
                case "en":
                    return "en-US";
                case "fr":
                    return "fr-FR";
                case "ja":
                    return "ja-JP";
                case "ko":
                    return "ko-KR";
                case "es":
                    return "es-ES";
                case "ru":
                    return "ru-RU";
                case "it":
                    return "it-IT";
                case "pt":
                    return "pt-BR";
                case "ar":
                    return "ar-SA";
                case "hi":
                    return "hi-IN";
                case "id":
                    return "id-ID";
                case "th":
                    return "th-TH";
                case "vi":
                    return "vi-VN";
            }
        }
        return null;
    }

    /**
     * Resolves a code in a fixed order: alias table, then any code that already has a hyphen
     * unchanged, then the msCode from the full language list, then the msCode from the copied list
     * run through toLocaleCode, and finally toLocaleCode on the code itself. For example,
     * "zh-hant" is not an alias but has a hyphen, so it comes back as "zh-hant"; "ja", if neither
     * list has an msCode for it, ends as ja-JP.
     */
    public static String resolveLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }

        String aliasLanguage = languageAliases.get(language);
        if (aliasLanguage != null) {
            LogUtil.logDebug("FreeTalkModelImplMs", "Mapped language code: " + language + " -> " + aliasLanguage);
            return aliasLanguage;
        }

        if (language.contains("-")) {
            return language;
        }

        LanguageItem item = LanguageUtil.findLanguage(language, LanguageUtil.getAllLanguages());
        if (item != null) {
            String msCode = item.msCode;
            if (!TextUtils.isEmpty(msCode)) {
                return msCode;
            }
        }

        // The msCode from this list is only used once toLocaleCode has turned it into a tag, so an
        // unknown msCode falls through to the last step.
        LanguageItem languageItem = LanguageUtil.findLanguage(language, LanguageUtil.getLanguageCopy());
        if (languageItem != null) {
            String emsCode = languageItem.msCode;
            if (!TextUtils.isEmpty(emsCode)) {
                String msCode = toLocaleCode(emsCode);
                if (msCode != null) {
                    return msCode;
                }
            }
        }

        return toLocaleCode(language);
    }

    /**
     * Reads the auto-detected language from the recognition result, or returns null after logging
     * if the SDK throws for any reason.
     */
    public static String detectLanguage(SpeechRecognitionEventArgs event) {
        try {
            AutoDetectSourceLanguageResult result = AutoDetectSourceLanguageResult.fromResult(event.getResult());
            String language = result.getLanguage();
            LogUtil.logDebug("FreeTalkModelImplMs", "Detected language: " + language);
            return language;
        } catch (Exception e) {
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error getting detected language: "),
                    "FreeTalkModelImplMs");
            return null;
        }
    }

    /**
     * Queues StopRecognitionTask on the same executor as the start work, so it runs after any
     * session start that is still queued.
     */
    @Override
    public void start() {
        StopRecognitionTask task = new StopRecognitionTask(this, 0);
        executor.execute(task);
    }

    /**
     * True only while the service is bound, set and reports that it is recording.
     */
    @Override
    public boolean isRunning() {
        return this.serviceBound && this.recordService != null && this.recordService.isRecording();
    }

    @Override
    public void setCallback(LiveDataCallback listener) {
        this.stateListener = listener;
    }

    @Override
    public void setResultCallback(StreamResultHandler listener) {
        this.intermediateListener = listener;
    }

    /**
     * Whatever handler is set here is the resultListener, which receives every RTASRData from
     * notifyRtasrData.
     */
    @Override
    public void setErrorCallback(StreamResultHandler listener) {
        this.resultListener = listener;
    }

    @Override
    public void setStateCallback(StreamResultHandler listener) {
        this.finalListener = listener;
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the asrRunning check before either
     * queues its start task. command is only logged.
     */
    @Override
    public synchronized void translate(String command, String language, String tranLanguage) {
        LogUtil.logDebug("FreeTalkModelImplMs", "startRTASR");

        if (asrRunning) {
            LogUtil.logDebug("FreeTalkModelImplMs", "ASR is already running");
            return;
        }

        LogUtil.logDebug("FreeTalkModelImplMs", "tag: " + command + ", language: " + language + ", tranLanguage: " + tranLanguage);

        this.inLanguage = language;
        this.outLanguage = tranLanguage;

        // Drops any sentence ID left over from a previous session so its intermediate text cannot
        // join a new sentence.
        currentSentenceId = null;

        DispatchRunnable task = new DispatchRunnable(17, this, language, tranLanguage);
        executor.execute(task);
    }

    /**
     * Type 1 is an intermediate result and any other type is final. Only type 2 is translated.
     * Empty text is ignored before any sentence ID is used. Trace: intermediate "hel" creates ID
     * u1, intermediate "hello" reuses u1, final "hello." takes u1 and clears it, so the next
     * intermediate creates u2; a final with no intermediate before it gets its own new ID.
     */
    public void handleRecognitionResult(int resultType, String text, String languageCode) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String sentenceId;

        if (resultType == 1) {
            if (currentSentenceId == null) {
                currentSentenceId = UUID.randomUUID().toString();
                LogUtil.logDebug("FreeTalkModelImplMs", "New sentence UUID created: " + currentSentenceId + " for text: " + text);
            }
            sentenceId = currentSentenceId;
        } else {
            if (currentSentenceId == null) {
                currentSentenceId = UUID.randomUUID().toString();
                LogUtil.logDebug("FreeTalkModelImplMs", "Final result without intermediate, new UUID: " + currentSentenceId + " for text: " + text);
            } else {
                LogUtil.logDebug("FreeTalkModelImplMs", "Final result using UUID: " + currentSentenceId + " for text: " + text);
            }
            sentenceId = currentSentenceId;
            currentSentenceId = null;
        }

        // Both languages must be in the filtered list; if either is missing the result is dropped,
        // although a final result has already cleared the sentence ID.
        LanguageItem inLangItem = LanguageUtil.findLanguage(inLanguage, LanguageUtil.getFilteredLanguages());
        LanguageItem outLangItem = LanguageUtil.findLanguage(outLanguage, LanguageUtil.getFilteredLanguages());

        if (inLangItem == null || outLangItem == null) {
            LogUtil.logWarn("FreeTalkModelImplMs", "Language item not found: inLang=" + inLanguage + ", outLang=" + outLanguage);
            return;
        }

        // The detected code is resolved before it is compared with the msCode values, for example
        // "zh-Hans" becomes zh-CN and then matches an input msCode of zh-CN.
        String detectedMsLang = resolveLanguage(languageCode);
        String inMsLang = inLangItem.msCode;
        String outMsLang = outLangItem.msCode;

        LogUtil.logDebug("FreeTalkModelImplMs", "handleRecognitionResult: " + text + ", detectedMsLang=" +
                detectedMsLang + ", inMsLang=" + inMsLang + ", outMsLang=" + outMsLang);

        // When the detected language equals the input language, speaker A is talking and
        // translation runs from the input language to the output language; handler flag 1 marks
        // this branch.
        if (!TextUtils.isEmpty(detectedMsLang) && detectedMsLang.equals(inMsLang)) {
            RTASRData data = new RTASRData(Role.A.name(), sentenceId, resultType,
                    inLanguage, text, 0, outLanguage, "");
            notifyRtasrData(data);

            if (resultType == 2) {
                sentenceBuffer.translateWithCallback(sentenceId, inLanguage, outLanguage, text,
                        new TranslateResultHandler2(this, data, 1));
            }
        } else if (!TextUtils.isEmpty(detectedMsLang) && detectedMsLang.equals(outMsLang)) {
            // When it matches the output language, speaker B is talking, and the language fields
            // and the translation direction are swapped; handler flag 2 marks this branch.
            RTASRData data = new RTASRData(Role.B.name(), sentenceId, resultType,
                    outLanguage, text, 0, inLanguage, "");
            notifyRtasrData(data);

            if (resultType == 2) {
                sentenceBuffer.translateWithCallback(sentenceId, outLanguage, inLanguage, text,
                        new TranslateResultHandler2(this, data, 2));
            }
        } else {
            // If detection failed or matched neither language, the result is treated as speaker A
            // in the input language, with handler flag 0.
            LogUtil.logWarn("FreeTalkModelImplMs", "Cannot determine language, using input language. detected=" +
                    detectedMsLang + ", inLang=" + inMsLang + ", outLang=" + outMsLang);
            RTASRData data = new RTASRData(Role.A.name(), sentenceId, resultType,
                    inLanguage, text, 0, outLanguage, "");
            notifyRtasrData(data);

            if (resultType == 2) {
                sentenceBuffer.translateWithCallback(sentenceId, inLanguage, outLanguage, text,
                        new TranslateResultHandler2(this, data, 0));
            }
        }
    }

    /**
     * Results are dropped silently when no listener is set, which includes any result that arrives
     * after onClean.
     */
    public void notifyRtasrData(RTASRData data) {
        LogUtil.logDebug("FreeTalkModelImplMs", "notifyRTASRData " + data);
        if (resultListener != null) {
            resultListener.handleResult(data);
        }
    }

    /**
     * start queues its stop task before the executor is shut down, and the task still runs because
     * shutdown lets queued tasks finish. The listener is cleared right away so late results go
     * nowhere, and the service is unbound before it is stopped.
     */
    @Override
    public void onClean() {
        start();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        resultListener = null;
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        context.stopService(new Intent(context, (Class<?>) AudioRecordService.class));
    }
}
