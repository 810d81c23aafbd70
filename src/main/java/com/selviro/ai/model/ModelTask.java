/*
 * Runs one of several unrelated jobs, chosen by taskType, on whatever thread executes it. Each job
 * reads its inputs from the untyped slots owner, first, second and third and casts them to what
 * that case expects, so the constructor and slot order a caller uses must match the case. Case 0
 * configures and starts oversea real-time recognition with the recording service. Cases 1 and 2
 * run Azure text-to-speech for one queued utterance and then release it. Case 3 saves a record,
 * case 4 hands work to schedulers, case 5 releases a preview surface, and the rest forward camera
 * capture events to a held callback.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import base.RecordValidator;
import app.picture.ToastUtils;
import app.callback2.SportModePickListener;
import camera.PreviewConfig;
import app.audio.LogUtil;
import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.service.AudioRecordService;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import preview.TextureViewRenderer;
import constants.RecordModeConstants;
import scheduling.Scheduler;
import scheduling.Schedulers;
import surface.SurfaceCallback;
import translate.CaptureCallbackHolder;
import tts.LanguageItem;
import tts.VoiceCatalog;
import workspec.ScheduleConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ModelTask implements Runnable {

    private static final String TAG_MODELIMPLIF_OVERSEA = "RTASRModelImplIfOversea";
    private static final String TAG_TTSMODELIMPLMS = "TTSModelImplMs";
    private static final String TAG = "TextureViewImpl";

    /**
     * Selects the case in run; any value outside 0 to 7 falls to the default, which forwards a
     * capture failure.
     */
    public final int taskType;
    public final Object owner;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * TTS cleanup task (type 2): first is the utterance id, second the synthesizer and third its
     * config, matching the casts in case 2.
     */
    public ModelTask(TtsManager owner, SpeechSynthesizer second, SpeechConfig third, String first) {
        this.taskType = 2;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The general form, used for the other types. The caller must put in each slot the type that
     * case casts it to, or run throws ClassCastException.
     */
    public ModelTask(Object owner, Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Record-save task (type 3): first is the source text, second the translation, owner the
     * record and third the file deleted after saving.
     */
    public ModelTask(String first, String second, RecordInfoEntity owner, File third) {
        this.taskType = 3;
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.third = third;
    }

    @Override
    public void run() {
        switch (taskType) {
            // srcLang is the language code looked up in the voice list, dstLang is only logged and
            // handed to the callbacks, and tag is passed to start().
            case 0: {
                OverseaRtAsrModel model = (OverseaRtAsrModel) owner;
                String srcLang = (String) first;
                String dstLang = (String) second;
                String tag = (String) third;

                // recordMode picks the service region: EU for MODE_EU and SG for every other mode.
                // Later it enables speex encoding only for MODE_SPEEX.
                int recordMode = AppConfigHolder.appConfig.recordMode;
                if (recordMode == RecordModeConstants.MODE_EU) {
                    model.rtAsr = new RTASR(null, RegionType.EU_TYPE);
                } else {
                    model.rtAsr = new RTASR(null, RegionType.SG_TYPE);
                }
                // Callbacks are registered on the new RTASR before it is configured or started,
                // and they carry both language codes and the tag.
                model.rtAsr.registerCallbacks(new OverseaRtAsrCallback(model, srcLang, dstLang, tag));

                LanguageItem voiceByCode = VoiceCatalog.findVoiceByCode(srcLang, VoiceCatalog.getOpenVoices());
                // When the code is missing from the open voice list, nothing starts, running is
                // cleared and an error is reported.
                if (voiceByCode != null) {
                    String lang = voiceByCode.language;
                    String accent = voiceByCode.accent;
                    String domain = voiceByCode.domain;

                    LogUtil.logDebug(TAG_MODELIMPLIF_OVERSEA, "lang:" + lang + " accent:" + accent + " domain:" + domain);

                    // Language, accent and domain come from the matched voice entry; the remaining
                    // options are fixed values.
                    model.rtAsr.lang(lang);
                    model.rtAsr.OstAccent(accent);
                    model.rtAsr.OstDomain(domain);
                    model.rtAsr.vadMdn(2);
                    model.rtAsr.OstDwa("wpgs");
                    model.rtAsr.OstSpkdia(0);

                    if (recordMode == RecordModeConstants.MODE_SPEEX) {
                        model.rtAsr.OstEncoding("speex");
                    }
                    // A languageType of "cn" selects 1; every other type selects 3.
                    model.rtAsr.OstLanguageType(voiceByCode.languageType.equals("cn") ? 1 : 3);

                    LogUtil.logInfo(TAG_MODELIMPLIF_OVERSEA, "lang = " + srcLang + " tranLanguage = " + dstLang);

                    // Only a return of 0 is treated as success; any other value takes the error
                    // branch below, with the code in the message.
                    int ret = model.rtAsr.start(tag);
                    a0_2.n(ret, "mRTASR.start ret:", TAG_MODELIMPLIF_OVERSEA);

                    if (ret == 0) {
                        // On success the start time is recorded before the timer starts.
                        model.startTime = System.currentTimeMillis();
                        model.startTimer();

                        Context context = model.context;
                        Intent serviceIntent = new Intent(context, AudioRecordService.class);
                        context.startService(serviceIntent);
                        // The service is started and bound. bindService connects asynchronously,
                        // so the check below starts recording only when a connection from earlier
                        // is already in place.
                        context.bindService(serviceIntent, model.serviceConnection, Context.BIND_AUTO_CREATE);

                        if (model.serviceBound && model.recordService != null) {
                            model.recordService.startRecording();
                        }
                    } else {
                        // A failed start clears running and reports the return code to
                        // errorListener, if one is set.
                        model.running = false;
                        ErrorMsg errorMsg = new ErrorMsg(TAG_MODELIMPLIF_OVERSEA, -1,
                                a0_2.e(ret, "run error:"));
                        if (model.errorListener != null) {
                            model.errorListener.onResult(errorMsg);
                        }
                    }
                } else {
                    model.running = false;
                    ErrorMsg errorMsg = new ErrorMsg(TAG_MODELIMPLIF_OVERSEA, -1,
                            "unsupported language: " + srcLang);
                    if (model.errorListener != null) {
                        model.errorListener.onResult(errorMsg);
                    }
                }
                break;
            }
            case 1: {
                TtsManager manager = (TtsManager) owner;
                String id = (String) first;
                String azureVoiceName = (String) second;
                String text = (String) third;
                SpeechConfig speechConfig = null;
                SpeechSynthesizer synthesizer = null;
                try {
                    // Azure text-to-speech for one queued utterance: id tags the play start and
                    // end notifications, second is the voice name and third is the text.
                    String subscriptionKey = Key.getAzureApiKey();

                    // Without a key nothing is spoken, but the utterance is still ended and the
                    // queue advanced, so later items are not stalled.
                    if (TextUtils.isEmpty(subscriptionKey)) {
                        LogUtil.logError(TAG_TTSMODELIMPLMS, "Azure subscription key is empty");
                        manager.speaking = false;
                        manager.notifyPlayEnd(id);
                        manager.playNextInQueue();
                        return;
                    }

                    // Create speech config
                    speechConfig = SpeechConfig.fromSubscription(subscriptionKey, Key.getAzureRegion());
                    speechConfig.setSpeechSynthesisVoiceName(azureVoiceName);
                    speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm);

                    // Create synthesizer
                    synthesizer = new SpeechSynthesizer(speechConfig, null);
                    // Per the Speech SDK, a null audio config means the synthesizer plays nothing
                    // to the device itself. The synthesizer is stored in manager.ttsHelper, which
                    // both cleanup paths set back to null.
                    manager.ttsHelper = synthesizer;

                    // Play start is reported before the handlers are attached and synthesis
                    // begins.
                    manager.notifyPlayStart(id);

                    // Set up event handlers
                    RecognitionEventHandler startedHandler = new RecognitionEventHandler(
                            3, manager);
                    TtsAudioEventHandler audioHandler = new TtsAudioEventHandler(manager,id);
                    // The completion handler receives the synthesizer, config and id, the same
                    // three values the type-2 constructor takes for cleanup.
                    TtsSynthesisCallback completedHandler = new TtsSynthesisCallback(
                            manager, synthesizer, speechConfig, id);

                    // The three handlers are kept on the manager in the fields lastText,
                    // lastSpokenMan and playCallback.
                    manager.lastText = startedHandler;
                    manager.lastSpokenMan = audioHandler;
                    manager.playCallback = completedHandler;

                    // Listeners are attached before SpeakTextAsync, which returns without waiting,
                    // so no event from this synthesis is missed.
                    synthesizer.SynthesisStarted.addEventListener(startedHandler);
                    synthesizer.Synthesizing.addEventListener(audioHandler);
                    synthesizer.SynthesisCompleted.addEventListener(completedHandler);
                    // Start synthesis
                    synthesizer.SpeakTextAsync(text);

                } catch (Exception e) {
                    // Any failure during setup closes whatever was created, each close in its own
                    // try so one failure does not skip the rest. It then ends the utterance and
                    // moves to the next.
                    a0_2.r(e, new StringBuilder("Error in playTTS: "), TAG_TTSMODELIMPLMS);
                    if (synthesizer != null) {
                        try {
                            synthesizer.close();
                        } catch (Exception e1) {
                            a0_2.r(e1, new StringBuilder("Error closing synthesizer on error: "), TAG_TTSMODELIMPLMS);
                        }
                        manager.ttsHelper = null;
                    }
                    if (speechConfig != null) {
                        try {
                            speechConfig.close();
                        } catch (Exception e1) {
                            a0_2.r(e1, new StringBuilder("Error closing speechConfig on error: "), TAG_TTSMODELIMPLMS);
                        }
                    }
                    manager.notifyPlayEnd(id);
                    manager.speaking = false;
                    manager.playNextInQueue();
                }
                break;
            }
            // Normal end of an utterance: closes the synthesizer and config, clears ttsHelper,
            // reports play end, then plays the next queued item.
            case 2: {
                TtsManager manager = (TtsManager) owner;
                SpeechSynthesizer synthesizer = (SpeechSynthesizer) second;
                SpeechConfig speechConfig = (SpeechConfig) third;
                String id = (String) first;
                {
                    // Close synthesizer
                    try {
                        // Each close is guarded separately, so a failing synthesizer close still
                        // lets the config close and the queue advance.
                        synthesizer.close();
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("Error closing synthesizer: "), TAG_TTSMODELIMPLMS);
                    }
                    manager.ttsHelper = null;
                    // Close speech config
                    try {
                        speechConfig.close();
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("Error closing speechConfig: "), TAG_TTSMODELIMPLMS);
                    }

                    // 资源清理完成后，调用播放结束回调
                    manager.notifyPlayEnd(id);
                    LogUtil.logDebug(TAG_TTSMODELIMPLMS, "TTS end normal");

                    // 然后开始播放下一个
                    manager.speaking = false;
                    manager.playNextInQueue();
                }
                break;
            }
            case 3: {
                // Saves a record only when RecordValidator accepts the source text and
                // translation; otherwise nothing is saved and outputFile is kept.
                String srcText = (String) first;
                String translation = (String) second;
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) owner;
                File outputFile = (File) third;
                if (RecordValidator.isValid(srcText, translation)) {
                    // The record's filePath is set to the translation string before saving.
                    recordInfoEntity.filePath = translation;
                    ExecutorService executor = RecordManager.executor;
                    RecordManagerHolder.recordManager.saveRecord(recordInfoEntity,
                            new com.google.gson.internal.b_2(16));
                    // outputFile is deleted as soon as saveRecord returns, without waiting for its
                    // callback.
                    outputFile.delete();
                }
                break;
            }
            case 4: {
                // Work scheduling: every scheduler in the list is given config.limit first, then
                // the list is passed with the task executor and database to Schedulers.schedule.
                List schedulers = (List) this.owner;
                ScheduleConfig config = (ScheduleConfig) this.first;
                TaskExecutor workTaskExecutor = (TaskExecutor) this.second;
                WorkDatabase workDatabase = (WorkDatabase) this.third;
                for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                    scheduler.schedule(config.limit);
                }
                Schedulers.schedule(workTaskExecutor, workDatabase, schedulers);
                break;
            }
            case 5: {
                // Surface release: notifies and clears the pick listener, releases the surface,
                // then clears renderer fields.
                TextureViewRenderer impl = (TextureViewRenderer) this.owner;
                Surface surface = (Surface) this.first;
                SurfaceCallback surfaceCallback = (SurfaceCallback) this.second;
                PreviewConfig previewConfig = (PreviewConfig) this.third;
                ToastUtils.logMessage(TAG, "Safe to release surface.");
                SportModePickListener pickListener = impl.pickListener;
                // The pick listener is told before the surface is released, and is cleared so it
                // fires only once.
                if (pickListener != null) {
                    pickListener.onRelease();
                    impl.pickListener = null;
                }
                surface.release();
                // These fields are cleared only if they still hold the instances this task was
                // built with, so a callback or config installed after the task was queued is left
                // in place.
                if (impl.surfaceCallback == surfaceCallback) {
                    impl.surfaceCallback = null;
                }
                if (impl.previewConfig == previewConfig) {
                    impl.previewConfig = null;
                }
                break;
            }
            case 6: {
                // Forwards a completed capture to the held callback with the original session,
                // request and result, on the thread running this task.
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                TotalCaptureResult result = (TotalCaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) captureCallbackHolder.callback).onCaptureCompleted(session, request, result);
                break;
            }
            case 7: {
                // Does the same forwarding for partial capture results.
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                CaptureResult result = (CaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) captureCallbackHolder.callback).onCaptureProgressed(session, request, result);
                break;
            }
            default: {
                // Any other taskType is treated as a capture failure and forwarded to the held
                // callback.
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                CaptureFailure failure = (CaptureFailure) this.third;
                ((CameraCaptureSession.CaptureCallback) captureCallbackHolder.callback).onCaptureFailed(session, request, failure);
                break;
            }
        }
    }
}
