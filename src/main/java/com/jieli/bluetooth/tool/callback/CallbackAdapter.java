/*
 * Packs many small callbacks into one class: an integer kind and two untyped slots, target and
 * payload, are set at construction, and each interface method casts those slots to the types its
 * branch expects. onCallback forwards a Bluetooth device and event data to an RCSP or TWS
 * listener. onResult and onSuccess finish translation, record-saving and text-to-speech work.
 * runTask starts camera, GL and focus work and returns a label. onTransformInfo and apply serve
 * the rendering and capture-session paths without reading kind. All fields are final, so the
 * constructor's kind decides every later cast, and a mismatch between kind and slot types fails
 * with ClassCastException at call time.
 */
package com.jieli.bluetooth.tool.callback;

import app.dispatch.DispatchRunnable;

import app.player.CameraContext;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.Surface;

import androidx.lifecycle.c0_2;

import action.ActionCallback;

import app.callback2.ActivityHolder;

import futures.AsyncTransform;
import futures.ChainedFuture;
import futures.DoneFuture;
import futures.FutureHelper;
import futures.ListenerRunnable;

import future.ResultFuture;

import executor.MainThreadExecutor;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo;
import com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.OverseaRtAsrCallback;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RtasrModelImplMs;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.model.RtasrResultCallback;
import com.selviro.ai.model.ResultCallback3;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.model.IflytekAsrCallbacks;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.viewmodel.RecordViewModel;
import com.selviro.ai.viewmodel.TaggedHolder;
import com.selviro.ai.viewmodel.PlayStateListener;

import task.CancelFlagRunnable;
import task.DirectExecutor;
import task.TaskCallback;

import render.RendererHolder;

import processing.CompleterConsumer;
import processing.GlRenderer;
import processing.SurfaceProcessor;

import gl.GlChecks;
import gl.ImageFormat;

import runnables.FallbackRunnable;

import functions.Producer;

import base.VoidResult;

import provider.CameraProvider;

import view.CaptureResultCallback;
import view.TextureViewProvider;

import tasks.IndexedTask;

import logging.LogHelper;

import app.audio.LogUtil;

import events.EventCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import capture.CaptureSession;
import app.translate.FocusController;

import concurrent.Completer;
import concurrent.CompleterTask;

import support.CameraExecutors;
import support.CameraLogger;

import core.CameraRuntime;
import core.ColorRange;
import core.FocusAction;
import core.OutputRequest;
import core.ProcessingCallback;
import core.ReadySurface;
import core.TransformInfo;

import control.CaptureControl;
import control.PendingSurface;

/**
 * Each method switches on kind with its own set of cases and sends every unmatched value to its
 * default branch: onCallback handles 0–10, onResult 12–17, onSuccess 18, and runTask 21 and 23–27.
 */
public class CallbackAdapter
        implements
        CbBasicHelper.ICallbackHandler,
        ResultCallback3,
        EventCallback,
        ResultCallback,
        CompleterTask,
        ProcessingCallback,
        AsyncTransform {

    // Selects which of the callback branches below this instance runs
    public final int kind;
    /**
     * Object the chosen branch acts on, such as a BluetoothDevice, model, processor, executor or
     * controller depending on kind; each method casts it without checking.
     */
    public final Object target;
    /**
     * Second argument of the chosen branch, for example event data for a listener or the RTASRData
     * to fill with a translation.
     */
    public final Object payload;

    /**
     * Fixes kind 26, so runTask registers a capture result callback on control and also appends it
     * to callbacks; context is not stored.
     */
    public CallbackAdapter(CameraContext context, CaptureControl control, ArrayList callbacks) {
        this.kind = 26;
        this.target = control;
        this.payload = callbacks;
    }

    /**
     * Kind 21: runTask initialises this processor's GL renderer with range.
     */
    public CallbackAdapter(SurfaceProcessor processor, ColorRange range) {
        this.kind = 21;
        Map emptyMap = Collections.EMPTY_MAP;
        this.target = processor;
        this.payload = range;
    }

    /**
     * Kind 24: the same GL initialisation as kind 21, on a RendererHolder.
     */
    public CallbackAdapter(RendererHolder previewRenderer, ColorRange range) {
        this.kind = 24;
        Map emptyMap = Collections.EMPTY_MAP;
        this.target = previewRenderer;
        this.payload = range;
    }

    /**
     * Used for every other kind; target and payload must have the types that the matching branch
     * casts to.
     */
    public CallbackAdapter(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Picks the renderer input format from the request and the transform info, then rebuilds the
     * program only if the format changed. Example: a ten-bit request with hasCameraTransform set
     * gives YUV; without that flag, or for a request that is not ten-bit, it gives DEFAULT.
     */
    @Override
    public void onTransformInfo(TransformInfo info) {
        SurfaceProcessor processor = (SurfaceProcessor) this.target;
        OutputRequest request = (OutputRequest) this.payload;
        ImageFormat format;
        if (request.dynamicRange.isTenBit() && info.hasCameraTransform) {
            format = ImageFormat.YUV;
        } else {
            format = ImageFormat.DEFAULT;
        }
        GlRenderer renderer = processor.renderer;
        // GlChecks tests the initialised flag and the GL thread before inputFormat is read or
        // changed.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // Skipping equal formats avoids reconfiguring the program on every transform update that
        // keeps the same format.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.configureProgram(renderer.textureId);
        }
    }

    /**
     * Ignores obj and kind: it prepares the session, closes the ready surface, then returns the
     * session's open future, so opening is requested only after the surface is closed.
     */
    @Override
    public ResultFuture apply(Object obj) {
        CaptureSession session = (CaptureSession) this.target;
        PendingSurface surface = (ReadySurface) this.payload;
        session.prepare();
        surface.close();
        return session.open();
    }

    /**
     * Starts work that is handed completer and returns at once, without waiting for it; every
     * branch returns a descriptive label except kind 23.
     */
    @Override
    public Object runTask(Completer completer) {
        switch (this.kind) {
            case 21: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                ColorRange range = (ColorRange) this.payload;
                Map emptyMap = Collections.EMPTY_MAP;
                // Range and completer go with the work queued on the GL thread, and the label is
                // returned without waiting for that work.
                processor.runOnGlThread(new DispatchRunnable(processor, range, completer), new FallbackRunnable(2));
                return "Init GlRenderer";
            }
            case 23: {
                Executor executor = (Executor) this.target;
                Producer block = (Producer) this.payload;
                // The cancel listener and the queued TaskCallback share this flag; the listener is
                // added before execute, so it is in place before block can run.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancelListener(new CancelFlagRunnable(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new TaskCallback(cancelled, completer, block, 1));
                return VoidResult.INSTANCE;
            }
            case 24: {
                RendererHolder previewRenderer = (RendererHolder) this.target;
                ColorRange range = (ColorRange) this.payload;
                Map emptyMap = Collections.EMPTY_MAP;
                previewRenderer.runOnGlThread(new DispatchRunnable(previewRenderer, range, completer), new FallbackRunnable(2));
                return "Init GlRenderer";
            }
            case 25: {
                CameraProvider provider = (CameraProvider) this.target;
                CameraRuntime runtime = (CameraRuntime) this.payload;
                // Building the chain and attaching its listener happen under provider.lock, so
                // concurrent calls on one provider do this one at a time.
                synchronized (provider.lock) {
                    // The chain begins from an already finished future, so its next step is
                    // scheduled straight onto the main-thread executor.
                    ChainedFuture start = ChainedFuture.from(DoneFuture.EMPTY);
                    androidx.fragment.app.j_2 initStep = new androidx.fragment.app.j_2(2, runtime);
                    ChainedFuture chain = FutureHelper.transformAsync(start, new com.google.android.material.textfield.h(23, initStep), CameraExecutors.mainThreadExecutor());
                    TaggedHolder holder = new TaggedHolder(completer, 24, runtime);
                    MainThreadExecutor mainExecutor = CameraExecutors.mainThreadExecutor();
                    // Completer reaches the chain's listener through holder, which is built from
                    // completer and runtime, and the listener runs on the main thread.
                    chain.addListener(new ListenerRunnable(chain, 0, holder), mainExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            case 26: {
                CaptureControl control = (CaptureControl) this.target;
                ArrayList callbacks = (ArrayList) this.payload;
                // The same callback object is stored in callbacks and registered on control, so
                // the caller's list holds each callback this branch adds.
                CaptureResultCallback callback = new CaptureResultCallback(completer, control);
                callbacks.add(callback);
                control.addCaptureCallback(CameraExecutors.mainThreadExecutor(), callback);
                return "waitForCaptureResult";
            }
            case 27: {
                TextureViewProvider provider = (TextureViewProvider) this.target;
                Surface surface = (Surface) this.payload;
                CameraLogger.debug("TextureViewImpl", "Surface set on Preview.");
                // Offers the surface to the preview's pending request on the main-thread executor,
                // with completer wrapped as the result consumer.
                provider.request.provideSurface(surface, CameraExecutors.mainThreadExecutor(), new CompleterConsumer(2, completer));
                return "provideSurface[request=" + provider.request + " surface=" + surface + "]";
            }
            // Catches every kind not listed above, including 22, and treats target as a
            // FocusController; focus work is queued on its executor with completer and action.
            default: {
                FocusController controller = (FocusController) this.target;
                FocusAction action = (FocusAction) this.payload;
                controller.executor.execute(new IndexedTask(3, controller, completer, action));
                return "startFocusAndMetering";
            }
        }
    }

    /**
     * Forwards the stored device and payload to the listener obj, which must be an
     * IRcspEventListener for kinds 0–10 and an ITwsEventListener otherwise.
     */
    @Override
    public final void onCallback(Object obj) {
        switch (this.kind) {
            case 0:
                RcspEventListenerManager.notifyEqPresetChange((BluetoothDevice) this.target, (EqPresetInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 1:
                RcspEventListenerManager.notifyFileFormatChange((BluetoothDevice) this.target, (String) this.payload, (IRcspEventListener) obj);
                return;
            case 2:
                RcspEventListenerManager.notifyVolumeChange((BluetoothDevice) this.target, (VolumeInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 3:
                RcspEventListenerManager.notifySPDIFPlayStatusChange((BluetoothDevice) this.target, (SPDIFPlayStatusInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 4:
                RcspEventListenerManager.notifyMusicNameChange((BluetoothDevice) this.target, (MusicNameInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 5:
                RcspEventListenerManager.notifyHearingChannelsStatus((BluetoothDevice) this.target, (HearingChannelsStatus) this.payload, (IRcspEventListener) obj);
                return;
            case 6:
                RcspEventListenerManager.notifyPCSlavePlayStatusChange((BluetoothDevice) this.target, (PCSlavePlayStatusInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 7:
                RcspEventListenerManager.notifySPDIFAudioSourceInfoChange((BluetoothDevice) this.target, (SPDIFAudioSourceInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 8:
                RcspEventListenerManager.notifyFmStatusChange((BluetoothDevice) this.target, (FmStatusInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 9:
                RcspEventListenerManager.notifyAlarmListChange((BluetoothDevice) this.target, (AlarmListInfo) this.payload, (IRcspEventListener) obj);
                return;
            case 10:
                RcspEventListenerManager.notifyDoubleConnectionChange((BluetoothDevice) this.target, (DoubleConnectionState) this.payload, (IRcspEventListener) obj);
                return;
            // Any kind outside 0–10 lands here and is sent to the TWS helper as a device
            // broadcast.
            default:
                TwsEventListenerHelper.notifyDeviceBroadcast((BluetoothDevice) this.target, (DevBroadcastMsg) this.payload, (ITwsEventListener) obj);
                return;
        }
    }

    /**
     * Kinds 12–17 fill payload's RTASRData with a translation and post it through the model
     * reached from target; any other kind finishes a record save.
     */
    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 12: {
                RtasrModelImpl model = (RtasrModelImpl) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                // A null translation leaves data untouched and posts nothing; the same check
                // guards kinds 12–17.
                if (translateData != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(translateData.getOutText());
                    model.postData(data);
                }
                return;
            }
            case 13: {
                RtasrResultCallback callback = (RtasrResultCallback) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(translateData.getOutText());
                    RecordModel.postData(callback.model, data);
                }
                return;
            }
            case 14: {
                IflytekAsrCallbacks callbacks = (IflytekAsrCallbacks) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    // Kinds 14–17 append a trailing space to the translated text, while 12 and 13
                    // store it as returned.
                    data.setTransData(translateData.getOutText() + " ");
                    callbacks.model.postData(data);
                    // When the model has stopped running, the same data object is posted a second
                    // time, after its states are changed to 3 and 0.
                    if (!callbacks.model.running) {
                        data.setDataState(3);
                        data.setTranState(0);
                        callbacks.model.postData(data);
                    }
                }
                return;
            }
            case 15: {
                RtasrModelImpl3 model = (RtasrModelImpl3) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    // Only kind 15 leaves the data state unchanged and sets just the translation
                    // state.
                    data.setTranState(2);
                    data.setTransData(translateData.getOutText() + " ");
                    model.postData(data);
                }
                return;
            }
            case 16: {
                OverseaRtAsrCallback callback = (OverseaRtAsrCallback) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(translateData.getOutText() + " ");
                    OverseaRtAsrModel.postData(callback.model, data);
                }
                return;
            }
            case 17: {
                RtasrModelImplMs model = (RtasrModelImplMs) this.target;
                RTASRData data = (RTASRData) this.payload;
                TranslateData translateData = (TranslateData) result;
                if (translateData != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(translateData.getOutText() + " ");
                    model.postData(data);
                    // When the model is still marked transcribing but no longer running, lastData
                    // is posted once with new states; transcribing is cleared first, so a later
                    // translation skips this step.
                    if (model.transcribing && !model.running) {
                        model.transcribing = false;
                        model.lastData.setTranState(0);
                        model.lastData.setDataState(3);
                        model.postData(model.lastData);
                    }
                }
                return;
            }
            // Result is the saved record's id as a Long; it must not be null when callback is
            // non-null, because it is unboxed into recordId.
            default: {
                RecordViewModel recordViewModel = (RecordViewModel) this.target;
                ActionCallback callback = (ActionCallback) this.payload;
                Long id = (Long) result;
                // Resets recordId to -1 and turns loading off before any navigation, even when
                // callback is null.
                recordViewModel.recordId = -1L;
                if (recordViewModel.loadingLiveData == null) {
                    recordViewModel.loadingLiveData = new c0_2(Boolean.FALSE);
                }
                recordViewModel.loadingLiveData.i(Boolean.FALSE);
                if (callback != null) {
                    // The callback's receiver must be an ActivityHolder holding a RecordActivity.
                    RecordActivity activity = (RecordActivity) ((ActivityHolder) callback.receiver).activity;
                    LogUtil.log(activity.tag, "数据已保存 id = " + id);
                    long recordId = id;
                    Intent intent = new Intent(activity, RecordSummaryActivity.class);
                    // The summary screen receives the id under the extra key "id", and the record
                    // activity then finishes.
                    intent.putExtra("id", recordId);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Target is cast to PlayStateListener before the switch, so every kind needs one; result is
     * the language code passed to speak.
     */
    @Override
    public void onSuccess(Object result) {
        PlayStateListener playStateListener = (PlayStateListener) this.target;
        switch (this.kind) {
            case 18: {
                AIChatListItem aiChatListItem = (AIChatListItem) this.payload;
                String str = (String) result;
                LogUtil.log("AIChatViewModel", "语言代码：" + str);
                TtsManager ttsManager = TtsManagerHolder.ttsManager;
                // The shared TtsManager gets this listener as its callback before speak is called
                // with the message and the language code.
                ttsManager.setCallback(playStateListener);
                ttsManager.speak("AIChatViewModel", aiChatListItem.getMsg(), str);
                return;
            }
            // Any kind other than 18 treats payload as an image-understanding item and uses the
            // tag "j" for logging and speaking.
            default: {
                AIChatImageUnderstandingListItem imageItem = (AIChatImageUnderstandingListItem) this.payload;
                String str = (String) result;
                LogHelper.logJoined("语言代码：", str, "j");
                TtsManager ttsManager = TtsManagerHolder.ttsManager;
                ttsManager.setCallback(playStateListener);
                ttsManager.speak("j", imageItem.getMsg(), str);
                return;
            }
        }
    }
}
