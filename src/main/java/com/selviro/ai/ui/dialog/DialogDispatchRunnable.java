/*
 * Defers one small action as a Runnable. The constructor stores a type code, a target and a
 * payload, and run() switches on the type, casts target and payload to the classes that case
 * expects, and does a single step. The cases forward voice-assistant text and tasks to dialogs,
 * start audio playback, and send player analytics events. Others publish media seek info, append a
 * line to a file, create and register GL surfaces for surface processors, notify work listeners
 * and do camera capture bookkeeping. A type paired with the wrong objects fails with
 * ClassCastException, and any type not listed falls to the default case, which releases a Surface
 * and its SurfaceTexture.
 */
package com.selviro.ai.ui.dialog;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListenerCall;
import analytics.EventTime;

import app.callback2.SportModePickListener;
import app.picture.CommandExecutor;
import app.picture.FutureAdapter;

import audio.PlayerHost;

import camera.OutputEvent;
import camera.PreviewConfig;

import camera2.CaptureControl;
import camera2.CaptureResultCheck;
import camera2.CaptureResultListener;
import camera2.SessionUpdateWaiter;

import camerabase.CameraStateEvent;
import camerabase.SessionCaptureCallback;
import camerabase.StateObserver;

import camerautil.CallbackRegistry;
import camerautil.PreviewSurfaceHolder;

import clients.EventClient;

import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.viewmodel.ImageUnderstandingViewModel;
import com.selviro.ai.viewmodel.PlayStateListener;
import com.selviro.ai.viewmodel.TaggedHolder;

import concurrent.Completer;

import dualprocessing.DualGlRenderer;
import dualprocessing.DualSurfaceProcessor;
import dualprocessing.DualSurfaceReleaseCallback;

import event.ButtonEvent;

import executor.GlExecutor;

import extractor.SeekInfo;
import extractor.UnseekableSeekInfo;

import font.LifecycleListener;

import function.ValueConsumer;

import futures.FutureUtil;

import glutil.GlChecks;

import media.LoadingMediaPeriod;

import player.PlayerListenerCall;
import player.PlayerSession;

import preview.ViewCallback;

import processing.GlRenderer;
import processing.ProcessorOutput;
import processing.SurfaceProcessor;
import processing.SurfaceReleaseCallback;

import surface.SurfaceCloseCallback;

import text.PathJoiner;

import logging.LogHelper;
import app.audio.ShareCallback;

import work.WorkExecutionListener;
import work.WorkProcessor;
import work.WorkToken;

import workmodel.WorkId;

import workscheduler.WorkLauncher;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Runnable that performs one of several small tasks, selected by type, on target with payload.
public final class DialogDispatchRunnable implements Runnable {
    // Selects which task run() performs and how target and payload are read.
    public final int type;
    // Object the task works on.
    public final Object target;
    // Argument of the task.
    public final Object payload;

    // @param target  object the task works on
    // @param type    selects the task
    // @param payload argument of the task
    public DialogDispatchRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                VoiceAssistantCommonDialogFragment fragment = (VoiceAssistantCommonDialogFragment) target;
                VoiceAssistantTask task = (VoiceAssistantTask) payload;
                // A null task is dropped. A non-null task is forwarded only while the fragment
                // still has a listener, which onDestroyView clears.
                if (task == null) {
                    return;
                }
                if (fragment.listener != null) {
                    fragment.dismiss();
                    AIHomeActivity activity = fragment.listener.activity;
                    LogHelper.info(activity.tag, "onListenEnd " + task);
                    AIHomeActivity.onVoiceTask(activity, task);
                }
                return;
            }
            case 1: {
                // Cases 1 and 3 write recognizer text into a dialog's content view, and cases 2
                // and 4 dismiss and hand over a task; these are the same two steps for two
                // different dialog classes.
                RecognitionCallbacks callbacks = (RecognitionCallbacks) target;
                String text = (String) payload;
                ((TextView) callbacks.fragment.binding.contentText).setText(text);
                return;
            }
            case 2: {
                RecognitionCallbacks callbacks = (RecognitionCallbacks) target;
                VoiceAssistantTask task = (VoiceAssistantTask) payload;
                VoiceAssistantDialogFragment fragment = callbacks.fragment;
                // Unlike case 0, a null task is not filtered here and is passed on as it is.
                if (fragment.listener != null) {
                    fragment.dismiss();
                    fragment.listener.onTaskReceived(task);
                }
                return;
            }
            case 3: {
                RecognizerCallbacks callbacks = (RecognizerCallbacks) target;
                String text = (String) payload;
                ((TextView) callbacks.owner.binding.contentText).setText(text);
                return;
            }
            case 4: {
                RecognizerCallbacks callbacks = (RecognizerCallbacks) target;
                VoiceAssistantTask task = (VoiceAssistantTask) payload;
                VoiceAssistantDialog dialog = callbacks.owner;
                if (dialog.listener != null) {
                    dialog.dismiss();
                    dialog.listener.onTaskReceived(task);
                }
                return;
            }
            case 5: {
                ImageUnderstandingViewModel viewModel = (ImageUnderstandingViewModel) target;
                String path = (String) payload;
                // Holding playerLock makes replacing activePlayer and starting the new player one
                // step with respect to any other code that locks on playerLock.
                synchronized (viewModel.playerLock) {
                    viewModel.activePlayer = new PlayStateListener(viewModel, path);
                    viewModel.activePlayer.startPlayback();
                }
                return;
            }
            case 6: {
                // Cases 6 to 8 each stamp an event time and send one event to the player's
                // analytics collector. The ids 1013, 1037 and 1018 select the event, and only case
                // 7 carries the payload exception.
                PlayerSession session = ((PlayerHost) target).session;
                AnalyticsCollector collector = session.player.analyticsCollector;
                collector.sendEvent(collector.generateEventTime(), 1013, new PlayerListenerCall(16));
                return;
            }
            case 7: {
                PlayerHost host = (PlayerHost) target;
                IllegalStateException exception = (IllegalStateException) payload;
                PlayerSession session = host.session;
                AnalyticsCollector collector = session.player.analyticsCollector;
                EventTime eventTime = collector.generateEventTime();
                collector.sendEvent(eventTime, 1037, new AnalyticsListenerCall(eventTime, exception));
                return;
            }
            case 8: {
                PlayerSession session = ((PlayerHost) target).session;
                AnalyticsCollector collector = session.player.analyticsCollector;
                collector.sendEvent(collector.generateEventTime(), 1018, new AnalyticsListenerCall(10));
                return;
            }
            case 9: {
                LoadingMediaPeriod period = (LoadingMediaPeriod) target;
                SeekInfo seekInfo = (SeekInfo) payload;
                // When metadataHeaders is set, an UnseekableSeekInfo is stored instead. durationUs
                // and the isSeekable flag sent to the listener still come from the incoming
                // seekInfo.
                if (period.metadataHeaders == null) {
                    period.seekInfo = seekInfo;
                } else {
                    period.seekInfo = new UnseekableSeekInfo(-9223372036854775807L);
                }

                period.durationUs = seekInfo.getDurationUs();
                // isLive is true only when length is -1 and the duration equals the sentinel used
                // above; for example, a length of 500 gives false whatever the duration is.
                period.isLive = period.length == -1L && seekInfo.getDurationUs() == -9223372036854775807L;

                // Live periods get dataType 7, and all others get 1.
                period.dataType = period.isLive ? 7 : 1;
                period.listener.onSourceInfoRefreshed(period.durationUs, seekInfo.isSeekable(), period.isLive);

                // Loading is started from here only for a period that is not yet prepared.
                if (!period.prepared) {
                    period.maybeStartLoading();
                }
                return;
            }
            case 10: {
                LifecycleListener fontListener = (LifecycleListener) target;
                Typeface typeface = (Typeface) payload;
                fontListener.onTypefaceRetrieved(typeface);
                return;
            }
            case 11: {
                // target is the file path and payload is the text, which gets one newline
                // appended; append mode creates the file if it does not exist.
                String filePath = (String) target;
                String content = (String) payload;
                String line = PathJoiner.concat(content, "\n");
                // 提前声明输出流，用于关闭时判空
                FileOutputStream outputStream = null;
                try {
                    // 追加模式写入文件（true 表示追加，false 表示覆盖）
                    outputStream = new FileOutputStream(filePath, true);
                    // getBytes uses the platform default charset.
                    outputStream.write(line.getBytes());
                    outputStream.flush(); // 强制刷新缓冲区
                } catch (IOException e) {
                    // A failed open or write is logged and swallowed. If the open failed,
                    // outputStream stays null and the close is skipped.
                    Log.e("LogUtil", "write log to file failed: " + e.getMessage());
                } finally {
                    // 安全关闭文件流
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            Log.e("LogUtil", "close file output stream failed: " + e.getMessage());
                        }
                    }
                }
                return;
            }
            case 12: {
                ShareCallback shareCallback = (ShareCallback) target;
                String message = (String) payload;
                shareCallback.onError(message);
                return;
            }
            case 13: {
                SurfaceProcessor processor = (SurfaceProcessor) target;
                ProcessorOutput output = (ProcessorOutput) payload;
                // Registering the surface with the renderer and recording it in outputSurfaces,
                // keyed by output, lets it be found again later from its output.
                Surface surface = output.getSurface(processor.glExecutor, new SurfaceCloseCallback(processor, 1, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 14: {
                SurfaceProcessor processor = (SurfaceProcessor) target;
                PreviewConfig request = (PreviewConfig) payload;
                processor.inputSurfaceCount = processor.inputSurfaceCount + 1;
                GlRenderer renderer = processor.renderer;
                // Both checks run first: the renderer must be initialized and this must be its GL
                // thread before a SurfaceTexture is bound to the renderer's texture name.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureName);
                Size resolution = request.resolution;
                // The buffer matches the requested resolution; for example, a 1920x1080 request
                // yields 1920x1080 frames.
                surfaceTexture.setDefaultBufferSize(
                        resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);

                GlExecutor glExecutor = processor.glExecutor;
                // The transformation listener and the surface release callback both run on the
                // processor's GL executor.
                request.setTransformationListener(
                        glExecutor,
                        new com.jieli.bluetooth.tool.callback.g_2(
                                processor, 22, request));
                request.provideSurface(surface, glExecutor,
                        new SurfaceReleaseCallback(processor, request, surfaceTexture, surface));
                // Frame-available callbacks go to processor on glHandler, so new frames are
                // handled on that handler's thread.
                surfaceTexture.setOnFrameAvailableListener(
                        processor, processor.glHandler);
                return;
            }
            case 15: {
                ProcessorOutput output = (ProcessorOutput) target;
                AtomicReference consumerRef = (AtomicReference) payload;
                // The consumer is read from the reference when this runs, so whichever consumer
                // was set last receives the event; the reference must not be empty.
                ValueConsumer consumer = (ValueConsumer) consumerRef.get();
                consumer.accept(new OutputEvent(output));
                return;
            }
            case 16: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) target;
                PreviewConfig request = (PreviewConfig) payload;
                processor.inputSurfaceCount++;
                DualGlRenderer renderer = processor.renderer;
                boolean isPrimary = request.isPrimary;
                Size outputSize = request.resolution;

                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(
                        isPrimary ? renderer.primaryTextureName : renderer.secondaryTextureName);
                surfaceTexture.setDefaultBufferSize(outputSize.getWidth(), outputSize.getHeight());

                Surface surface = new Surface(surfaceTexture);
                request.provideSurface(surface, processor.glExecutor, new DualSurfaceReleaseCallback(processor, surfaceTexture, surface));
                // Only the secondary texture gets a frame listener, so only frames arriving on it
                // call back into processor; the primary texture is just stored.
                if (isPrimary) {
                    processor.primaryTexture = surfaceTexture;
                } else {
                    processor.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(
                            processor,
                            processor.glHandler);
                }
                return;
            }
            case 17: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) target;
                ProcessorOutput output = (ProcessorOutput) payload;
                // Same steps as case 13, but the close callback is tagged 2 for this processor
                // class.
                Surface surface = output.getSurface(
                        processor.glExecutor,
                        new SurfaceCloseCallback(processor, 2, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 18: {
                WorkProcessor processor = (WorkProcessor) target;
                WorkId workId = (WorkId) payload;
                // Listeners are called while lock is held, so code that also locks it cannot
                // change the collection mid-loop; each listener gets workId with false.
                synchronized (processor.lock) {
                    for (Object listener : processor.executionListeners) {
                        ((WorkExecutionListener) listener).onExecuted(workId, false);
                    }
                }
                return;
            }
            case 19: {
                WorkLauncher launcher = (WorkLauncher) target;
                WorkToken token = (WorkToken) payload;
                TaggedHolder holder = (TaggedHolder) launcher.target;
                holder.startWork(token, 3);
                return;
            }
            case 20: {
                ViewCallback callback = (ViewCallback) target;
                PreviewConfig request = (PreviewConfig) payload;
                PreviewView previewView = (PreviewView) callback.target;
                previewView.l.c(request);
                return;
            }
            case 21: {
                PreviewSurfaceHolder holder = (PreviewSurfaceHolder) target;
                PreviewConfig request = (PreviewConfig) payload;
                PreviewConfig pendingRequest = holder.pendingRequest;
                // Pending state is cleared only when the pending request is this exact instance
                // (compared with ==), so a newer request queued in the meantime is kept.
                if (pendingRequest != null && pendingRequest == request) {
                    holder.pendingRequest = null;
                    holder.pendingState = null;
                }
                SportModePickListener listener = holder.releaseListener;
                // Nulling the listener after release makes a repeated run of this case skip the
                // release.
                if (listener != null) {
                    listener.release();
                    holder.releaseListener = null;
                }
                return;
            }
            case 22: {
                List<EventClient> clients = (List<EventClient>) target;
                ButtonEvent buttonEvent = (ButtonEvent) payload;
                // Each client receives the same event code, in list order.
                for (EventClient client : clients) {
                    client.onEvent(buttonEvent.code);
                }
                return;
            }
            case 23: {
                ReadFileThread readFileThread = (ReadFileThread) target;
                BaseError error = (BaseError) payload;
                ReadFileThread.a(readFileThread, error);
                return;
            }
            case 24: {
                ReadFileThread readFileThread = (ReadFileThread) target;
                byte[] data = (byte[]) payload;
                ReadFileThread.b(readFileThread, data);
                return;
            }
            case 25: {
                CaptureControl control = (CaptureControl) target;
                Completer completer = (Completer) payload;
                // updateSession returns an id. The future for that session update feeds its result
                // into completer through the direct executor, with no thread hop.
                long sessionId = control.updateSession();
                FutureUtil.propagate(
                        true,
                        FutureAdapter.getFuture(new SessionUpdateWaiter(control, sessionId)),
                        completer,
                        CommandExecutor.direct());
                return;
            }
            case 26: {
                CaptureControl control = (CaptureControl) target;
                SessionCaptureCallback callback = (SessionCaptureCallback) payload;
                CallbackRegistry registry = control.sessionCallbacks;
                ((HashSet) registry.callbacks).remove(callback);
                ((ArrayMap) registry.callbackExecutors).remove(callback);
                return;
            }
            case 27: {
                CaptureResultListener resultListener = (CaptureResultListener) target;
                TotalCaptureResult captureResult = (TotalCaptureResult) payload;
                // Finished checks are gathered first and removed after the loop, because removing
                // from a HashSet while iterating it throws ConcurrentModificationException; for
                // example, if two of three checks return true, one stays pending.
                HashSet completed = new HashSet<>();
                HashSet<CaptureResultCheck> checks = (HashSet<CaptureResultCheck>) resultListener.pendingChecks;
                for (CaptureResultCheck check : checks) {
                    if (check.onCaptureResult(captureResult)) {
                        completed.add(check);
                    }
                }
                if (!completed.isEmpty()) {
                    checks.removeAll(completed);
                }
                return;
            }
            case 28: {
                StateObserver observer = (StateObserver) target;
                CameraStateEvent stateEvent = (CameraStateEvent) payload;
                observer.onNewState(stateEvent);
                return;
            }
            // Any type not matched above, such as 29, lands here; the surface is released before
            // its texture.
            default: {
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                surface.release();
                surfaceTexture.release();
                return;
            }
        }
    }
}
