/*
 * Runs one of thirty small tasks on a single target object, chosen by an integer kind. Each branch
 * casts the target to the type that kind expects and returns right after its work, so a wrong
 * pairing of kind and target throws ClassCastException. The tasks include stopping a Bluetooth
 * scan, storing databases, starting speech recognition, stopping text-to-speech, recreating an
 * activity, capturing microphone audio and binding camera use cases. The branches do not depend on
 * one another: each works on its own target and reads a few static settings where noted.
 */
package com.galvozo.fota;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.util.Size;

import androidx.camera.view.PreviewView;

import app.callback2.CallbackDispatcher;
import app.callback2.SportModePickListener;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.i;
import com.iflytek.sparkchain.core.asr.RegionType;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.jieli.bluetooth.impl.rcsp.task.CreateFileTask;
import com.king.logx.LogX;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.manager.SuccessCallback;
import com.selviro.ai.manager.BluetoothManager2;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.model.RaasrResultHandler;
import com.selviro.ai.model.RaasrModelImpl;
import com.selviro.ai.model.RaasrResultCallback;
import com.selviro.ai.model.RecognitionEventHandler;
import com.selviro.ai.model.RaasrModelImpl2;
import com.selviro.ai.model.RtAsrCallbackImpl;
import com.selviro.ai.model.TTSModelImpl;
import com.selviro.ai.model.TtsModelImplIfApi;
import com.selviro.ai.model.AiChatCallModelImpl3;
import com.selviro.ai.model.TtsAudioEventHandler;
import com.selviro.ai.model.TtsSynthesisCallback;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.ui.customview.CustomRecyclerView;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.StateCallback;

import common.AppVariant;
import state.TaskState;

import d1.f_2;

import tts.LanguageItem;
import tts.VoiceCatalog;

import app.audio.AudioRecorder;
import app.audio.LogUtil;
import app.audio.RecordListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;

import okhttp3.WebSocket;

import app.picture.AppContext;
import app.picture.n_2;
import app.picture.w6_2;

import x.b0_2;
import x.e0_2;
import x.p_2;
import x.z0_2;

import yh.u0_2;

import z.d1_2;
import z.e1_2;
import z.o0;
import z.r0_2;
import z.y0_2;

/**
 * Runnable that performs one of several small tasks on its target, chosen by kind.
 */
public class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 have their own case, and every other value takes
     * the default branch, which expects a pd.c_2 target.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                OtaManager.showOtaNotification((OtaManager) obj);
                return;
            case 1:
                ((com.google.android.material.textfield.c_2) obj).s(true);
                return;
            case 2:
                i delegate = (i) obj;
                // The popup state is read once and used both for s() and for m, so the two always
                // agree for this run.
                boolean isPopupShowing = delegate.h.isPopupShowing();
                delegate.s(isPopupShowing);
                delegate.m = isPopupShowing;
                return;
            case 3:
                ((TextInputLayout) obj).getEditText().requestLayout();
                return;
            case 4:
                ((com.google.android.material.timepicker.e_2) obj).m();
                return;
            case 5:
                ((CreateFileTask) obj).c();
                return;
            case 6:
                BluetoothManager2 bluetoothManager2 = (BluetoothManager2) obj;
                BluetoothLeScanner bluetoothLeScanner = bluetoothManager2.leScanner;
                BluetoothAdapter bluetoothAdapter = bluetoothManager2.adapter;
                // The scan is stopped only when the adapter exists and is enabled and a scanner is
                // present. Otherwise nothing is done, and the pending stopScanRunnable also stays
                // scheduled.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothLeScanner != null) {
                    LogUtil.logInfo("BluetoothManager", "stopLeScan");
                    // The scheduled stopScanRunnable is removed before the scan is stopped here,
                    // so it does not fire afterwards.
                    bluetoothManager2.handler.removeCallbacks(bluetoothManager2.stopScanRunnable);
                    bluetoothLeScanner.stopScan(bluetoothManager2.scanCallback);
                    return;
                }
                return;
            case 7:
                RecordManager recordManager = (RecordManager) obj;
                // Stores the FeatureAiDatabase returned by n_2.a(...).b() for the name
                // feature_ai_database. Case 9 repeats this for UsageStatisticsManager with the
                // same name.
                recordManager.database = (FeatureAiDatabase) n_2.a(AppContext.context, FeatureAiDatabase.class, "feature_ai_database").b();
                return;
            case 8:
                ((SuccessCallback) obj).onSuccess();
                return;
            case 9:
                UsageStatisticsManager usageStatisticsManager = (UsageStatisticsManager) obj;
                usageStatisticsManager.database = (FeatureAiDatabase) n_2.a(AppContext.context, FeatureAiDatabase.class, "feature_ai_database").b();
                return;
            case 10:
                AiChatCallModelImpl3 aiChatCallModelImpl3 = (AiChatCallModelImpl3) obj;
                // Setup is skipped while started is true, so a second post of this task does not
                // create another RTASR.
                if (!aiChatCallModelImpl3.started) {
                    // The region comes from serverType: VARIANT_EU selects EU_TYPE and every other
                    // value SG_TYPE. The same value later decides whether speex encoding is set.
                    int variant = AppConfigHolder.appConfig.serverType;
                    if (variant == AppVariant.VARIANT_EU) {
                        aiChatCallModelImpl3.rtasr = new RTASR(null, RegionType.EU_TYPE);
                    } else {
                        aiChatCallModelImpl3.rtasr = new RTASR(null, RegionType.SG_TYPE);
                    }
                    aiChatCallModelImpl3.rtasr.registerCallbacks(new RtAsrCallbackImpl(aiChatCallModelImpl3));
                    // The raw language code is set first and is replaced by the catalog language
                    // when a voice entry is found.
                    aiChatCallModelImpl3.rtasr.lang(aiChatCallModelImpl3.language);
                    LogUtil.logInfo("AIChatCallModelImpl", "spokenManLanguage = " + aiChatCallModelImpl3.language);
                    LanguageItem languageItem = VoiceCatalog.findVoiceByCode(aiChatCallModelImpl3.language, VoiceCatalog.getOpenVoices());
                    // Without a matching voice among the open voices, the method returns before
                    // start and leaves started false, so a later post tries again and builds a new
                    // RTASR.
                    if (languageItem != null) {
                        aiChatCallModelImpl3.rtasr.lang(languageItem.language);
                        aiChatCallModelImpl3.rtasr.OstAccent(languageItem.accent);
                        aiChatCallModelImpl3.rtasr.OstDomain(languageItem.domain);
                        aiChatCallModelImpl3.rtasr.OstDwa("wpgs");
                        aiChatCallModelImpl3.rtasr.vadMdn(2);
                        if (variant == AppVariant.VARIANT_SPEEX) {
                            aiChatCallModelImpl3.rtasr.OstEncoding("speex");
                        }
                        int start = aiChatCallModelImpl3.rtasr.start("AIChatCallModelImpl");
                        a0_2.n(start, "mRTASR.start ret:", "AIChatCallModelImpl");
                        // A return of 0 from start counts as success: started is set, the callback
                        // gets RUNNING, and recording begins if the service is bound and non-null.
                        // Any other code resets started to false.
                        if (start == 0) {
                            aiChatCallModelImpl3.started = true;
                            StateInfo stateInfo = new StateInfo(TaskState.RUNNING);
                            StateCallback stateCallback = aiChatCallModelImpl3.modelCallback;
                            if (stateCallback != null) {
                                stateCallback.handleResult(stateInfo);
                            }
                            if (aiChatCallModelImpl3.serviceBound) {
                                AiCallRecordService aiCallRecordService = aiChatCallModelImpl3.callService;
                                if (aiCallRecordService != null) {
                                    aiCallRecordService.startRecording();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        aiChatCallModelImpl3.started = false;
                        return;
                    }
                    return;
                }
                return;
            case 11:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) obj;
                // Cleanup is skipped while AppContext.context is null.
                if (AppContext.context != null) {
                    // firstArg is used as the file path. The delete result is only logged, so a
                    // failed delete is not retried here.
                    File file = new File((String) callbackDispatcher.firstArg);
                    if (file.exists()) {
                        boolean delete = file.delete();
                        LogUtil.logDebug("CardRecordModelImpl", "cleanTempFile result " + delete);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                RaasrModelImpl raasrModelImpl = ((RaasrResultHandler) obj).task;
                // Fetches with the owning model's current taskId. Case 13 does the same through
                // RaasrModelImpl2.pollResult.
                RaasrModelImpl.fetchResult(raasrModelImpl, raasrModelImpl.taskId);
                return;
            case 13:
                RaasrModelImpl2 raasrModelImpl2 = ((RaasrResultCallback) obj).owner;
                RaasrModelImpl2.pollResult(raasrModelImpl2, raasrModelImpl2.taskId);
                return;
            case 14:
                TTSModelImpl ttsModel = (TTSModelImpl) obj;
                // Stops the current engine if there is one, then clears playing and the queue
                // before notifying. Queued requests are therefore dropped, not played after the
                // stop.
                if (ttsModel.currentTts != null) {
                    LogUtil.logInfo("TTSModelImpl", "stopTTS = " + ttsModel.currentTts);
                    ttsModel.currentTts.stop();
                }
                ttsModel.playing = false;
                ttsModel.requestQueue.clear();
                ttsModel.notifyPlayEnd("TTSModelImpl");
                return;
            case 15:
                TtsModelImplIfApi ttsModelImplIfApi = (TtsModelImplIfApi) obj;
                WebSocket webSocket = (WebSocket) ttsModelImplIfApi.webSocket;
                // The socket is cancelled and its field cleared only when one exists. Speaking,
                // the queue and the stop notice are handled in every case.
                if (webSocket != null) {
                    okhttp3.WebSocket call = webSocket;
                    call.cancel();
                    ttsModelImplIfApi.webSocket = null;
                }
                ttsModelImplIfApi.speaking = false;
                ((LinkedList) ttsModelImplIfApi.textQueue).clear();
                ttsModelImplIfApi.notifyStopped("TTSModelImplIfApi");
                return;
            case 16:
                TtsManager ttsManager = (TtsManager) obj;
                // All of this runs only while a synthesizer exists. With none, even the queue and
                // speaking flag are left as they are.
                if (((SpeechSynthesizer) ttsManager.synthesizer) != null) {
                    LogUtil.logInfo("TTSModelImplMs", "stopTTS");
                    try {
                        // State is reset and listeners notified before the event handlers are
                        // removed and the synthesizer is closed. If any of those later steps
                        // throws, the error is logged and synthesizer keeps its old reference.
                        ttsManager.speaking = false;
                        ((LinkedList) ttsManager.textQueue).clear();
                        ttsManager.notifyStopped("TTSModelImplMs");
                        ((SpeechSynthesizer) ttsManager.synthesizer).SynthesisStarted.removeEventListener((RecognitionEventHandler) ttsManager.startedListener);
                        ((SpeechSynthesizer) ttsManager.synthesizer).Synthesizing.removeEventListener((TtsAudioEventHandler) ttsManager.synthesizingListener);
                        ((SpeechSynthesizer) ttsManager.synthesizer).SynthesisCompleted.removeEventListener((TtsSynthesisCallback) ttsManager.completedListener);
                        ((SpeechSynthesizer) ttsManager.synthesizer).close();
                        ttsManager.synthesizer = null;
                        return;
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("Error stopping synthesizer: "), "TTSModelImplMs");
                        return;
                    }
                }
                return;
            case 17:
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) obj;
                // 8 is View.GONE and 0 is View.VISIBLE. The message line is hidden when w6_2.e
                // returns true for message, and otherwise shown with that text.
                if (w6_2.e(progressDialogFragment.message)) {
                    progressDialogFragment.binding.tvMessage.setVisibility(8);
                    return;
                }
                progressDialogFragment.binding.tvMessage.setVisibility(0);
                progressDialogFragment.binding.tvMessage.setText(progressDialogFragment.message);
                return;
            case 18:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone. From API 28 plain recreate() is used; below
                // that the reflective path is tried, and any failure or missing piece falls back
                // to recreate().
                if (!activity.isFinishing()) {
                    Handler handler = d1.g_2.g;
                    Method method = d1.g_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Older releases: relaunch through reflection when the needed hidden members were found
                    if (((sdkInt != 26 && sdkInt != 27) || method != null) && (d1.g_2.e != null || d1.g_2.d != null)) {
                        try {
                            // Two values are read from the activity through d1.g_2.c and d1.g_2.b.
                            // If either is null, or any Throwable is caught, control reaches the
                            // plain recreate() at the end.
                            Object token = d1.g_2.c.get(activity);
                            if (token != null) {
                                Object activityThread = d1.g_2.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    f_2 callbacks = new f_2(activity);
                                    // The f_2 callbacks are registered on the application, and a
                                    // task carrying them and the token is posted before the
                                    // relaunch. The second task, built from the application and
                                    // callbacks, is posted in finally, so it is queued whether or
                                    // not the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new c0.i(callbacks, 25, token));
                                    try {
                                        // On API 26 and 27 the stored Method is invoked on the
                                        // second object with the token and fixed null, 0 and false
                                        // arguments. Other older APIs call recreate() inside the
                                        // same callback setup.
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            Boolean bool = Boolean.FALSE;
                                            method.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new c0.i(application, 26, callbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Reached when the reflective members are unavailable, a value is null, or an
                    // exception was caught.
                    activity.recreate();
                }
                return;
            case 19:
                CustomRecyclerView customRecyclerView = (CustomRecyclerView) obj;
                // The flag is cleared only after 3000 ms without a touch. A touch at 10000 checked
                // at 12500 gives 2500, so touched stays true.
                if (System.currentTimeMillis() - customRecyclerView.lastTouchTime >= 3000) {
                    customRecyclerView.touched = false;
                    return;
                }
                return;
            case 20:
                AudioRecorder audioRecorder = (AudioRecorder) obj;
                if (audioRecorder.audioRecord == null) {
                    // The recorder is built only when none exists, at 16000 Hz with format 2
                    // (AudioFormat.ENCODING_PCM_16BIT) and the recorder's own source, channel and
                    // buffer size. The same bufferSize is also the short count for each read
                    // below.
                    audioRecorder.audioRecord = new AudioRecord(audioRecorder.audioSource, 16000, audioRecorder.channelConfig, 2, audioRecorder.bufferSize);
                }
                try {
                    audioRecorder.audioRecord.startRecording();
                } catch (IllegalStateException e) {
                    audioRecorder.recording = false;
                    return;
                }
                int bufferSize = audioRecorder.bufferSize;
                short[] samples = new short[bufferSize];
                RecordListener recordListener = audioRecorder.listener;
                if (recordListener != null) {
                    recordListener.onRecordStart();
                }
                // Read PCM until stopped, passing on the raw bytes and the level in dB
                while (audioRecorder.recording) {
                    AudioRecord audioRecord = audioRecorder.audioRecord;
                    if (audioRecord == null) {
                        break;
                    }
                    // The loop ends when recording turns false or audioRecord becomes null between
                    // reads. Each read fills at most bufferSize shorts.
                    int read = audioRecord.read(samples, 0, audioRecorder.bufferSize);
                    long sumOfSquares = 0;
                    for (int index = 0; index < bufferSize; index++) {
                        short s = samples[index];
                        sumOfSquares += s * s;
                    }
                    // The level is 10 × log10 of the sum of squares over the whole buffer divided
                    // by read. For example, a sum of 1,000,000 with read = 100 gives log10(10000)
                    // × 10 = 40 dB. Each s * s is at most 1,073,741,824, which fits in an int
                    // before it is added to the long.
                    double volume = Math.log10((double) sumOfSquares / read) * 10.0d;
                    RecordListener recordListener2 = audioRecorder.listener;
                    if (recordListener2 != null) {
                        // Samples are packed little-endian, low byte first: s = 258 gives bytes 2
                        // then 1. The array always holds the full buffer, while the length passed
                        // is read * 2 bytes.
                        byte[] bytes = new byte[bufferSize * 2];
                        for (int index = 0; index < bufferSize; index++) {
                            short s = samples[index];
                            bytes[index * 2] = (byte) (s & 255);
                            bytes[(index * 2) + 1] = (byte) (s >> 8);
                        }
                        recordListener2.onAudioData2(read * 2, bytes);
                        audioRecorder.listener.onVolume(volume);
                    }
                }
                // An IllegalStateException from stop or release is only logged. Either way the
                // field is nulled and onRecordStop is sent, so the next run builds a fresh
                // recorder.
                try {
                    AudioRecord audioRecord = audioRecorder.audioRecord;
                    if (audioRecord != null) {
                        audioRecord.stop();
                        audioRecorder.audioRecord.release();
                    }
                } catch (IllegalStateException e) {
                    LogUtil.logDebug("AudioRecordUtil", "release error");
                }
                audioRecorder.audioRecord = null;
                RecordListener recordListener3 = audioRecorder.listener;
                if (recordListener3 != null) {
                    recordListener3.onRecordStop();
                    return;
                }
                return;
            case 21:
                ((h0.m_2) obj).close();
                return;
            case 22:
                h0.d_2 surfaceProcessor = (h0.d_2) obj;
                // The flag j is set before a() is called. Case 25 follows the same order with
                // field f of an i0.e_2.
                surfaceProcessor.j = true;
                surfaceProcessor.a();
                return;
            case 23:
                AbstractMap processors = (com.tencent.bugly.proguard.a0_2) ((xf.i) obj).d;
                if (processors != null) {
                    // Calls b() on every value of the map held in field d, and a null map does
                    // nothing. Case 26 does the same for field e of a c4.i.
                    for (h0.l_2 processor : (Collection<h0.l_2>) processors.values()) {
                        processor.b();
                    }
                    return;
                }
                return;
            case 24:
                u0_2 job = (u0_2) obj;
                if (job != null) {
                    // A null target is tolerated here, unlike in the other branches. Otherwise
                    // d(null) is called on it.
                    job.d(null);
                    return;
                }
                return;
            case 25:
                i0.e_2 renderer = (i0.e_2) obj;
                renderer.f = true;
                renderer.a();
                return;
            case 26:
                AbstractMap outputs = (com.tencent.bugly.proguard.a0_2) ((c4.i) obj).e;
                if (outputs != null) {
                    for (h0.l_2 output : (Collection<h0.l_2>) outputs.values()) {
                        output.b();
                    }
                    return;
                }
                return;
            case 27:
                // Setting the same alignment again refreshes the keyline state and lays out anew.
                ((CarouselLayoutManager) obj).setCarouselAlignment(((CarouselLayoutManager) obj).getCarouselAlignment());
                return;
            case 28:
                ((SportModePickListener) obj).onPick();
                return;
            default:
                pd.c_2 cameraScan = (pd.c_2) obj;
                try {
                    // The selector wraps a new empty set. Both use cases take their aspect
                    // strategy from cameraScan.h.c; the preview size comes from h.d and the
                    // analysis size from h.e, and both reuse the option key r0_2.x0.
                    LinkedHashSet cameraSet = new LinkedHashSet<>();
                    p_2 cameraSelector = new p_2(cameraSet);
                    // Preview use case
                    d0.j_2 cameraConfig = cameraScan.h;
                    y0_2 previewOptions = new b0_2(1).b;
                    k0.a_2 previewAspectStrategy = (k0.a_2) cameraConfig.c;
                    k0.c_2 previewResolutionStrategy = new k0.c_2((Size) cameraConfig.d);
                    rd.a_2 previewFilter = new rd.a_2(cameraConfig, 1);
                    k0.b_2 previewResolutionSelector = new k0.b_2(previewAspectStrategy, previewResolutionStrategy, previewFilter);
                    z.c_2 resolutionSelectorOption = r0_2.x0;
                    previewOptions.o(resolutionSelectorOption, previewResolutionSelector);
                    e1_2 previewConfig = new e1_2(d1_2.j(previewOptions));
                    r0_2.i(previewConfig);
                    z0_2 preview = new z0_2(previewConfig);
                    preview.p = z0_2.w;
                    PreviewView previewView = cameraScan.c;
                    ac.a_2.b();
                    preview.D(previewView.l);
                    // Image analysis use case
                    d0.j_2 analysisCameraConfig = cameraScan.h;
                    y0_2 analysisOptions = new b0_2(0).b;
                    analysisOptions.o(o0.e, 1);
                    analysisOptions.o(o0.b, 0);
                    k0.a_2 analysisAspectStrategy = (k0.a_2) analysisCameraConfig.c;
                    k0.c_2 analysisResolutionStrategy = new k0.c_2((Size) analysisCameraConfig.e);
                    rd.a_2 analysisFilter = new rd.a_2(analysisCameraConfig, 0);
                    analysisOptions.o(resolutionSelectorOption, new k0.b_2(analysisAspectStrategy, analysisResolutionStrategy, analysisFilter));
                    o0 analysisConfig = new o0(d1_2.j(analysisOptions));
                    r0_2.i(analysisConfig);
                    e0_2 imageAnalysis = new e0_2(analysisConfig);
                    // Analysis output is handed to a pd.b_2 built on cameraScan, together with
                    // cameraScan.d.
                    imageAnalysis.E(cameraScan.d, new pd.b_2(cameraScan));
                    // When g is already set, f() is called on the object from cameraScan.f before
                    // c(...) binds the new preview and analysis pair. The result of c(...)
                    // replaces g.
                    if (cameraScan.g != null) {
                        ((m0.d_2) cameraScan.f.get()).f();
                    }
                    cameraScan.g = ((m0.d_2) cameraScan.f.get()).c(cameraScan.b, cameraSelector, preview, imageAnalysis);
                    // A resolution is logged only when h() returns info for that use case.
                    k.c_2 previewInfo = preview.h();
                    if (previewInfo != null) {
                        LogX.d("Preview resolution: " + ((x.g_2) previewInfo.b).a);
                    }
                    k.c_2 analysisInfo = imageAnalysis.h();
                    if (analysisInfo != null) {
                        LogX.d("ImageAnalysis resolution: " + ((x.g_2) analysisInfo.b).a);
                    }
                    return;
                } catch (Exception e) {
                    LogX.e(e);
                    return;
                }
        }
    }
}
