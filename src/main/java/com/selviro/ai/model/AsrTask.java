/*
 * Runs the start and stop work for MsAsrModelImpl's continuous speech recognition, with taskType
 * choosing which. Starting builds a speech config, a push audio stream with its audio config and
 * an auto-detect language config, then registers event handlers. It then waits for recognition to
 * begin and starts the owner's recorder. Stopping stops recognition, then closes and nulls each of
 * those objects, recognizer first. A failed start runs the stop branch inline, so partly built
 * objects are released before the error is reported.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import app.audio.AudioRecorder;
import app.audio.LogUtil;
import app.callback2.ActionSheetListener;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;

/**
 * MsAsrModelImpl için görev. case 0 tanımayı durdurup kaynakları kapatır,
 * diğer durumda Azure sürekli tanımayı başlatır.
 */
public final class AsrTask implements Runnable {
    public final MsAsrModelImpl owner;
    public final int taskType;

    public AsrTask(MsAsrModelImpl alfa, int delta) {
        this.owner = alfa;
        this.taskType = delta;
    }

    @Override
    public void run() {
        switch (this.taskType){
            case 0: {
                MsAsrModelImpl m = owner;
                // The flags are cleared before the blocking stop, so the owner reads as not
                // listening while teardown runs.
                m.listening = false;
                m.stateHolder.recording = false;

                if (m.recognizer != null) {
                    try {
                        // get() blocks until the asynchronous stop completes, so the recognizer is
                        // not closed while it is still stopping.
                        m.recognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error stopping recognition: "),
                                "ASRModelImplMs");
                    }

                    // Each close has its own try, so one failure does not skip the rest. Each
                    // field is nulled, so a repeated stop does nothing and a later start builds
                    // fresh objects.
                    try {
                        m.recognizer.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing recognizer: "),
                                "ASRModelImplMs");
                    }
                    m.recognizer = null;
                }

                if (m.audioStream != null) {
                    try {
                        m.audioStream.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing push stream: "),
                                "ASRModelImplMs");
                    }
                    m.audioStream = null;
                }

                if (m.audioConfig != null) {
                    try {
                        m.audioConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing audio config: "),
                                "ASRModelImplMs");
                    }
                    m.audioConfig = null;
                }

                if (m.langDetectConfig != null) {
                    try {
                        m.langDetectConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing auto detect config: "),
                                "ASRModelImplMs");
                    }
                    m.langDetectConfig = null;
                }

                if (m.speechConfig != null) {
                    try {
                        m.speechConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing speech config: "),
                                "ASRModelImplMs");
                    }
                    m.speechConfig = null;
                }

                LogUtil.logDebug("ASRModelImplMs", "ASR stopped");
                break;
            }
            default: {
                String language;
                MsAsrModelImpl m2 = owner;
                try {
                    String subscriptionKey = Key.getAzureApiKey();

                    // An empty key ends the start with error -5 before any speech object is
                    // created, leaving listening and the recorder as they were.
                    if (TextUtils.isEmpty(subscriptionKey)) {
                        LogUtil.logError("ASRModelImplMs", "Azure subscription key is empty");
                        ErrorMsg errorMsg = new ErrorMsg("ASRModelImplMs", -5, "Azure subscription key is empty");
                        if (m2.errorListener != null) m2.errorListener.onResult(errorMsg);
                        break;
                    }

                    m2.speechConfig = SpeechConfig.fromSubscription(subscriptionKey, Key.getAzureRegion());

                    // The recognizer reads audio that is written into this push stream rather than
                    // audio from a device microphone.
                    m2.audioStream = AudioInputStream.createPushStream();
                    m2.audioConfig = AudioConfig.fromStreamInput(m2.audioStream);

                    // Dil verilmediğinden her zaman otomatik algılama kullanılır.
                    language = null;
                    if (!TextUtils.isEmpty(language)) {
                        String azureLang = null;

                        if (!TextUtils.isEmpty(azureLang)) {
                            m2.speechConfig.setSpeechRecognitionLanguage(azureLang);
                            LogUtil.logDebug("ASRModelImplMs", "Set recognition language: " + azureLang + " (from: " + language + ")");
                            m2.recognizer = new SpeechRecognizer(m2.speechConfig, m2.audioConfig);
                        } else {
                            LogUtil.logWarn("ASRModelImplMs", "Failed to convert language code: " + language + ", using auto-detect");
                            m2.langDetectConfig = AutoDetectSourceLanguageConfig.fromLanguages(
                                    MsAsrModelImpl.getCandidateLanguages());
                            m2.recognizer = new SpeechRecognizer(m2.speechConfig, m2.langDetectConfig, m2.audioConfig);
                        }
                    } else {
                        LogUtil.logDebug("ASRModelImplMs", "No language specified, using auto-detect with candidate languages");
                        m2.langDetectConfig = AutoDetectSourceLanguageConfig.fromLanguages(
                                MsAsrModelImpl.getCandidateLanguages());
                        m2.recognizer = new SpeechRecognizer(m2.speechConfig, m2.langDetectConfig, m2.audioConfig);
                    }

                    // Handlers are added before recognition starts, so no early event is missed.
                    // The second MsSpeechEventHandler argument selects recognizing, recognized,
                    // canceled or session-stopped handling.
                    m2.recognizer.recognizing.addEventListener(new MsSpeechEventHandler(m2, 0));
                    m2.recognizer.recognized.addEventListener(new MsSpeechEventHandler(m2, 1));
                    m2.recognizer.canceled.addEventListener(new MsSpeechEventHandler(m2, 2));
                    m2.recognizer.sessionStarted.addEventListener(new SessionStartedListener(1));
                    m2.recognizer.sessionStopped.addEventListener(new MsSpeechEventHandler(m2, 3));

                    // This blocks the calling thread until recognition is running; listening is
                    // set only after that succeeds.
                    m2.recognizer.startContinuousRecognitionAsync().get();
                    m2.listening = true;

                    LogUtil.logInfo("ASRModelImplMs", "Continuous recognition started");

                    // The recorder's listener is set before startRecording, and recording begins
                    // only once recognition is running.
                    AudioRecorder stateHolder = m2.stateHolder;
                    ActionSheetListener actionSheetListener = new ActionSheetListener(13, m2);
                    stateHolder.listener = actionSheetListener;
                    stateHolder.startRecording();
                } catch (Exception e2) {
                    com.umeng.analytics.pro.a0_2.r(e2, new StringBuilder("Error starting ASR: "), "ASRModelImplMs");
                    // The stop branch runs directly on this thread, not through an executor, and
                    // releases whatever was built before the failure. The error is then reported
                    // as -1 with the exception message.
                    new AsrTask(m2, 0).run();
                    m2.listening = false;
                    ErrorMsg errorMsg2 = new ErrorMsg("ASRModelImplMs", -1,
                            "Failed to start ASR: " + e2.getMessage());
                    if (m2.errorListener != null) m2.errorListener.onResult(errorMsg2);
                }
                break;
            }
        }
    }
}
