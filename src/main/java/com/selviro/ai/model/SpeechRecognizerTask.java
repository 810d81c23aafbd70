/*
 * Creates and releases the speech SDK recognizer for an AiChatCallModelImpl2, running as a task on
 * that model's executor or inline. The start path builds speechConfig, the push stream,
 * audioConfig, languageConfig and then the recognizer, because each later object is built from
 * earlier ones. The stop path releases them in roughly reverse order and nulls every field, so a
 * new start begins from scratch. The model's started, bound and recordService fields and its
 * callbacks are shared with this task.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import state.TaskState;
import app.audio.LogUtil;

/**
 * Action 0 stops and releases the recognizer and push stream. Action 1 starts continuous
 * recognition. Any other value resubmits a start unless `started` is already true.
 */
public final class SpeechRecognizerTask implements Runnable {

    public final int action;

    public final AiChatCallModelImpl2 model;

    public SpeechRecognizerTask(AiChatCallModelImpl2 model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void run() {
        ErrorMsg errorMsg;
        switch (this.action) {
            case 0:
                AiChatCallModelImpl2 stopModel = this.model;
                // With no recognizer there is nothing to stop, and the configs and stream are
                // still released below.
                SpeechRecognizer speechRecognizer = stopModel.speechRecognizer;
                if (speechRecognizer != null) {
                    try {
                        // Waits for the stop to finish before closing. Close runs even if
                        // stopping throws, and the reference is then dropped.
                        speechRecognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        LogUtil.logError("AIChatCallModelImplMs", "Error stopping recognizer");
                    }
                    speechRecognizer.close();
                    stopModel.speechRecognizer = null;
                }
                // The configs are closed only after the recognizer that uses them is gone.
                if (stopModel.audioConfig != null) {
                    stopModel.audioConfig.close();
                    stopModel.audioConfig = null;
                }
                if (stopModel.languageConfig != null) {
                    stopModel.languageConfig.close();
                    stopModel.languageConfig = null;
                }
                if (stopModel.speechConfig != null) {
                    stopModel.speechConfig.close();
                    stopModel.speechConfig = null;
                }
                // The push stream is closed last, and any error from its close is ignored. The
                // stop path never changes started, so callers reset it themselves.
                PushAudioInputStream pushAudioInputStream = stopModel.pushAudioStream;
                if (pushAudioInputStream != null) {
                    try {
                        pushAudioInputStream.close();
                    } catch (Exception ignored) {
                    }
                    stopModel.pushAudioStream = null;
                    return;
                }
                return;
            case 1:
                AiChatCallModelImpl2 startModel = this.model;
                try {
                    String azureApiKey = Key.getAzureApiKey();
                    // An empty key reports error -5 and returns without creating any SDK object or
                    // setting started.
                    if (TextUtils.isEmpty(azureApiKey)) {
                        errorMsg = new ErrorMsg("AIChatCallModelImplMs", -5, "Azure subscription key is empty");
                        LiveDataCallback chatCallback = startModel.chatCallback;
                        if (chatCallback != null) {
                            chatCallback.onResult(errorMsg);
                        }
                    } else {
                        startModel.speechConfig = SpeechConfig.fromSubscription(azureApiKey, Key.getAzureRegion());
                        startModel.pushAudioStream = AudioInputStream.createPushStream();
                        startModel.audioConfig = AudioConfig.fromStreamInput(startModel.pushAudioStream);
                        // Auto-detection is limited to the languages that getSupportedLanguages
                        // returns.
                        startModel.languageConfig = AutoDetectSourceLanguageConfig.fromLanguages(AiChatCallModelImpl2.getSupportedLanguages());
                        startModel.speechRecognizer = new SpeechRecognizer(startModel.speechConfig, startModel.languageConfig, startModel.audioConfig);
                        // Handler action 0 only casts the args, so interim recognizing results
                        // have no effect.
                        startModel.speechRecognizer.recognizing.addEventListener(new SessionStartedListener(0));
                        startModel.speechRecognizer.recognized.addEventListener(new RecognitionEventHandler(0, startModel));
                        startModel.speechRecognizer.canceled.addEventListener(new RecognitionEventHandler(1, startModel));
                        startModel.speechRecognizer.sessionStopped.addEventListener(new RecognitionEventHandler(2, startModel));
                        // Blocks until the start completes. Only then is `started` set, RUNNING
                        // reported, and recording started, and recording starts only while the
                        // service is bound.
                        startModel.speechRecognizer.startContinuousRecognitionAsync().get();
                        startModel.started = true;
                        StateInfo stateInfo = new StateInfo(TaskState.RUNNING);
                        StateCallback stateCallback = startModel.stateCallback;
                        if (stateCallback != null) {
                            stateCallback.handleResult(stateInfo);
                        }
                        if (startModel.bound) {
                            AiCallRecordService aiCallRecordService = startModel.recordService;
                            if (aiCallRecordService != null) {
                                aiCallRecordService.startRecording();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the chain reports error -1 with the exception message. Fields
                    // assigned before the failure are released.
                    com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error starting MS ASR: "), "AIChatCallModelImplMs");
                    // The stop runs inline on this thread instead of being queued, so cleanup
                    // finishes before started is cleared and the error is reported.
                    new SpeechRecognizerTask(startModel, 0).run();
                    startModel.started = false;
                    errorMsg = new ErrorMsg("AIChatCallModelImplMs", -1, "Failed to start ASR: " + e.getMessage());
                    LiveDataCallback chatCallback = startModel.chatCallback;
                    if (chatCallback != null) {
                        chatCallback.onResult(errorMsg);
                    }
                }
                return;
            default:
                AiChatCallModelImpl2 retryModel = this.model;
                // Nothing happens once started is true. Otherwise a start task is queued on the
                // model's executor.
                if (retryModel.started) {
                    return;
                }
                retryModel.executor.execute(new SpeechRecognizerTask(retryModel, 1));
                return;
        }
    }
}
