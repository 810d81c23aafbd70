/*
 * Starts a continuous speech-recognition session, optionally with translation, using the Azure
 * Speech SDK for MsAstRtasrModelImpl, and stores each object it creates on the owner. It resolves
 * the recognition locale from the app's language code and sets a target language and TTS voice
 * when translating. It then feeds a push audio stream into a TranslationRecognizer wired to
 * TranslationEventHandler instances and waits for recognition to start. After that it starts the
 * timer and the AudioRecordService. Each failure path clears the owner's running flag and reports
 * an ErrorMsg to partialListener.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.service.AudioRecordService;

import app.audio.LanguageUtil;
import app.audio.LogUtil;
import tts.LanguageItem;
import tts.LocaleVoices;

public final
class RtasrStartTask
        implements Runnable {

    public final MsAstRtasrModelImpl owner;

    public final String language;

    public final boolean translate;

    public final String targetLanguage;

    public RtasrStartTask(
            MsAstRtasrModelImpl owner,
            String language,
            boolean translate,
            String tranLanguage) {

        this.owner = owner;
        this.language = language;
        this.translate = translate;
        this.targetLanguage = tranLanguage;
    }

    @Override
    public final void run() {

        try {

            // Get Azure configuration
            final String subscriptionKey = Key.getAzureApiKey();

            if (TextUtils.isEmpty(subscriptionKey)) {
                LogUtil.logError("RTASRModelImplMsAST", "Azure subscription key is empty");
                this.owner.running = false;
                // Code -5 marks a missing key. On this path no SDK object is created.
                final ErrorMsg errorMsg
                        = new ErrorMsg("RTASRModelImplMsAST", -5,
                        "Azure subscription key is empty");
                if (this.owner.partialListener != null) {
                    this.owner.partialListener.onResult(errorMsg);
                }
                return;
            }

            // Create translation config
            this.owner.translationConfig
                    = SpeechTranslationConfig.fromSubscription(subscriptionKey, Key.getAzureRegion());

            // Set recognition language
            String speechLocale = null;
            // Lookup order: first an exact match in all languages, whose msLocale is used as is;
            // then the copy list, whose msLocale is converted by toSpeechLocale; then
            // toSpeechLocale of the mapped code itself. An empty input language leaves
            // speechLocale null and fails below.
            if (!TextUtils.isEmpty(this.language)) {

                final String apiLanguage = MsAstRtasrModelImpl.mapLanguageCode(this.language);

                // First try to find exact match in all languages
                final LanguageItem exactMatch
                        = LanguageUtil.findLanguage(apiLanguage, LanguageUtil.getAllLanguages());

                if (exactMatch != null && !TextUtils.isEmpty(exactMatch.msLocale)) {
                    speechLocale = exactMatch.msLocale;
                }
                // If no exact match, use COPY languages list (second data source) to find MS AST locale
                else {

                    final LanguageItem copyMatched
                            = LanguageUtil.findLanguage(apiLanguage, LanguageUtil.getLanguageCopy());

                    // If found in COPY languages and has a locale, convert it
                    if (copyMatched != null && !TextUtils.isEmpty(copyMatched.msLocale)) {
                        speechLocale = MsAstRtasrModelImpl.toSpeechLocale(copyMatched.msLocale);
                        // If the copy list's locale cannot be converted, the mapped code is tried
                        // instead.
                        if (speechLocale == null) {
                            speechLocale = MsAstRtasrModelImpl.toSpeechLocale(apiLanguage);
                        }
                    } else {
                        // Final fallback: convert code to speech locale format
                        speechLocale = MsAstRtasrModelImpl.toSpeechLocale(apiLanguage);
                    }
                }
            }

            // An unresolved locale, including one from an empty source language, is reported as
            // code -1 while only the translation config exists.
            if (TextUtils.isEmpty(speechLocale)) {
                LogUtil.logError("RTASRModelImplMsAST",
                        "Failed to convert language code: " + this.language);
                this.owner.running = false;
                final ErrorMsg errorMsg
                        = new ErrorMsg("RTASRModelImplMsAST", -1,
                        "Language not supported: " + this.language);
                if (this.owner.partialListener != null) {
                    this.owner.partialListener.onResult(errorMsg);
                }
                return;
            }

            this.owner.translationConfig.setSpeechRecognitionLanguage(speechLocale);

            // Set target language for translation if needed (enable TTS only when translating)
            if (this.translate && !TextUtils.isEmpty(this.targetLanguage)) {

                // Translation is set up only when it is requested and a target is given. A target
                // that resolves to empty is logged, and recognition continues without translation.
                final String targetApiLanguage = MsAstRtasrModelImpl.resolveTargetLanguage(this.targetLanguage);

                if (!TextUtils.isEmpty(targetApiLanguage)) {

                    this.owner.translationConfig.addTargetLanguage(targetApiLanguage);

                    // A missing voice name only logs a warning; the target language and the output
                    // format are still set.
                    final String voiceName = LocaleVoices.getVoiceName(targetApiLanguage);

                    if (!TextUtils.isEmpty(voiceName)) {
                        this.owner.translationConfig.setVoiceName(voiceName);
                        LogUtil.logDebug("RTASRModelImplMsAST",
                                "Set TTS voice name: " + voiceName + " for language: " + targetApiLanguage);

                    } else {
                        LogUtil.logWarn("RTASRModelImplMsAST",
                                "No voice name found for language: " + targetApiLanguage);
                    }

                    this.owner.translationConfig.setSpeechSynthesisOutputFormat(
                            SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm);

                    LogUtil.logDebug("RTASRModelImplMsAST",
                            "Translation enabled with TTS: " + speechLocale + " -> " + targetApiLanguage);
                } else {
                    LogUtil.logWarn("RTASRModelImplMsAST",
                            "Failed to convert translation language code: " + this.targetLanguage);
                }
            }

            // With a push stream, the recognizer receives only the audio written into
            // owner.audioInputStream.
            this.owner.audioInputStream = AudioInputStream.createPushStream();

            this.owner.audioConfig = AudioConfig.fromStreamInput(this.owner.audioInputStream);

            // All listeners are attached before recognition starts. The integer passed to each
            // TranslationEventHandler tells it which recognizer event it is serving.
            this.owner.recognizer
                    = new TranslationRecognizer(this.owner.translationConfig, this.owner.audioConfig);

            // Set up event handlers
            this.owner.recognizer.recognizing.addEventListener(
                    new TranslationEventHandler(this.owner, 0));

            this.owner.recognizer.recognized.addEventListener(
                    new TranslationEventHandler(this.owner, 1));

            this.owner.recognizer.synthesizing.addEventListener(
                    new TranslationEventHandler(this.owner, 2));

            this.owner.recognizer.canceled.addEventListener(
                    new TranslationEventHandler(this.owner, 3));

            this.owner.recognizer.sessionStarted.addEventListener(
                    new SessionStartedListener(5));

            this.owner.recognizer.sessionStopped.addEventListener(
                    new TranslationEventHandler(this.owner, 4));

            // Start continuous recognition
            this.owner.recognizer.startContinuousRecognitionAsync().get();

            // Reached only after the blocking get() above has returned. If the SDK fails to start,
            // get() throws into the catch block instead.
            LogUtil.logInfo("RTASRModelImplMsAST",
                    "Continuous translation recognition started: language=" + speechLocale + ", isTran=" + this.translate);

            // Record start time and start timer
            this.owner.startTime = System.currentTimeMillis();
            this.owner.startScheduledTimer();

            // Start and bind AudioRecordService
            final Intent serviceIntent = new Intent(this.owner.appContext, AudioRecordService.class);
            // startService keeps the recording service running independently of the binding.
            // bindService returns before the connection callback runs, so serviceBound may still
            // be false when the next check runs.
            this.owner.appContext.startService(serviceIntent);
            this.owner.appContext.bindService(
                    serviceIntent,
                    this.owner.serviceConnection,
                    Context.BIND_AUTO_CREATE);

            // Recording starts here only if the owner already holds a bound service; otherwise
            // this method does not start it.
            if (this.owner.serviceBound && this.owner.recordService != null) {
                this.owner.recordService.startRecording();
            }

        } catch (final Exception e) {
            // Any exception is reported with code -1 and its message. Objects already assigned to
            // the owner are released.
            a0_2.r(e, new StringBuilder("Error starting RTASR: "), "RTASRModelImplMsAST");
            // Runs synchronously on this thread, before running is cleared and the error is sent.
            new RtasrMsAstTask(this.owner, 1).run();
            this.owner.running = false;
            // Code -1 is also used for the unsupported-language case; only the message text tells
            // the two apart.
            final ErrorMsg errorMsg
                    = new ErrorMsg("RTASRModelImplMsAST", -1,
                    "Failed to start RTASR: " + e.getMessage());
            if (this.owner.partialListener != null) {
                this.owner.partialListener.onResult(errorMsg);
            }
        }
    }
}
