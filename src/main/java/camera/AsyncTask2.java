/*
 * Runs one of several unrelated deferred actions. The integer kind given at construction picks the
 * action, so one Runnable type can be posted to executors for file downloads, preview surface
 * requests, focus and metering, zoom, work cancellation, HTTP callback delivery and player events.
 * Each branch casts target, argument and extra to the types it expects and works only on those
 * objects. The caller must therefore pair each kind with matching inputs. Instances share no
 * state; the branches change state held in the objects passed in, such as the focus controller's
 * futures or the surface view's pending request.
 */
package camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.work.impl.WorkDatabase;

import player.PlayerEventAction;
import player.PlayerSession;
import player.SuccessCallback2;

import app.callback2.SportModePickListener;

import worker.Canceller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import preview.ListenerRegistry;
import preview.SurfaceViewHolder;
import preview.SurfaceViewImpl;


import app.translate.CameraControlImpl;
import app.translate.CaptureCallback;
import app.translate.FocusController;
import app.translate.MeteringCallback;
import app.translate.MeteringTimeout;
import app.translate.RequestListener;
import app.translate.ZoomController;

import task.ChatSendTask;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

import util.BuildInfo;

import app.picture.AppHolder;
import app.picture.LogUtils;
import app.picture.ToastUtils;

import core.CaptureConfigBuilder;
import core.MeteringPoints;

import config.CameraStateListener;
import config.LiveSource;
import config.MutableOptions;
import config.OptionPriority;
import config.OptionsBundle;

import scheduling.ScheduledExecutor;

import futures.FutureCompleter;

import zoom.ZoomValue;

import request.SurfaceHolder;

import capture.SurfacePreparedCallback;

import monitor.ListenableFuture;

import playback.PlayerHost;

import analytics.PlayerEventSource;

import binding.FloatBinding;

import adapter.Camera2Adapter;


// Runnable whose action is selected by kind; target, argument and extra hold that action's inputs.
public final class AsyncTask2 implements Runnable {
    /**
     * Chooses the branch in run: 0 through 10 each have their own case, and any other value falls
     * through to the default live-data branch.
     */
    public final int kind;
    /**
     * The three inputs are plain Objects that are cast inside run, so a kind paired with inputs of
     * other types fails there with ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public AsyncTask2(final int kind, final Object target, final Object argument, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
    
    /**
     * Builds a kind 5 work cancellation: the database goes in argument and the name in target,
     * which are the fields case 5 reads back.
     */
    public AsyncTask2(final WorkDatabase database, final String name, final Canceller canceller) {
        this.kind = 5;
        this.argument = database;
        this.target = name;
        this.extra = canceller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final String string = (String) this.target;
                final DownloadListener listener = (DownloadListener) this.argument;
                final Response httpResponse = (Response) this.extra;
                LogUtils.debug("DownloadUtil", "saveNetworkFile name = " + string);
                // The file goes in the app's private files directory under the given name;
                // openFileOutput below uses only the name part, and mode 0 is private mode, which
                // replaces any old content.
                final File file = new File(AppHolder.app.getFilesDir(), string);
                // onStart fires before the body is checked, so a listener can receive onStart
                // followed by onFailure.
                listener.onStart();
                InputStream input = null;
                OutputStream output = null;
                try {
                    try (ResponseBody responseBody = (ResponseBody) httpResponse.body()) {
                        if (responseBody == null) {
                            // A missing body is reported as a failure after onStart, and the size
                            // log below is skipped.
                            listener.onFailure();
                            return;
                        }
                        // contentLength is -1 when the size is unknown; in that case progress
                        // reports are skipped and completion is reported after the loop.
                        final long length = responseBody.contentLength();
                        input = responseBody.source().inputStream();
                        output = AppHolder.app.openFileOutput(file.getName(), 0);
                        final byte[] array = new byte[1024];
                        long total = 0L;
                        while (true) {
                            final int read = input.read(array);
                            if (read == -1) {
                                break;
                            }
                            output.write(array, 0, read);
                            total += read;
                            if (length == -1L) {
                                continue;
                            }
                            // The percent is computed in long before narrowing to int. For a
                            // 2048-byte body, the first 1024-byte chunk gives 50 and the second
                            // gives 100, which triggers onFinish inside the loop.
                            final int progress = (int) (100L * total / length);
                            listener.onProgress(progress);
                            if (progress == 100) {
                                listener.onFinish(file);
                            }
                        }
                        // Unknown length: report completion once the stream ends
                        if (length == -1L) {
                            listener.onFinish(file);
                        }
                    }
                } catch (IOException e) {
                    // A read or write error reports onFailure. The streams are still closed in
                    // finally, and the size log below still runs with whatever was written.
                    e.printStackTrace();
                    listener.onFailure();
                } finally {
                    // Output is closed before input, and each close has its own try, so a failing
                    // close does not skip the other.
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached after success or after an IOException, but not after the missing-body
                // return.
                LogUtils.debug("DownloadUtil", "download file size = " + file.length());
                return;
            }
            case 1: {
                final SurfaceViewHolder surfaceViewHolder = (SurfaceViewHolder) this.target;
                final PreviewConfig previewConfig = (PreviewConfig) this.argument;
                final SportModePickListener pickListener = (SportModePickListener) this.extra;
                final SurfaceViewImpl surfaceImpl = surfaceViewHolder.surfaceImpl;
                // reset runs first. If the impl was flagged cancelled, the flag is cleared, and
                // this request is cancelled and its completer finished with null instead of the
                // request being installed.
                surfaceImpl.reset();
                if (surfaceImpl.cancelled) {
                    surfaceImpl.cancelled = false;
                    previewConfig.cancel();
                    previewConfig.completer.complete(null);
                    return;
                }
                // Otherwise the request, listener and resolution become the impl's pending state,
                // and surfaceProvided is cleared before tryToComplete runs.
                surfaceImpl.request = previewConfig;
                surfaceImpl.listener = pickListener;
                final Size size = previewConfig.resolution;
                surfaceImpl.size = size;
                surfaceImpl.surfaceProvided = false;
                // When tryToComplete returns false, the SurfaceView's holder is asked for a
                // surface of the requested width and height, and the request stays pending.
                if (!surfaceImpl.tryToComplete()) {
                    ToastUtils.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceImpl.holder.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                break;
            }
            case 2: {
                final CameraControlImpl cameraControl = (CameraControlImpl) this.target;
                final Executor executor = (Executor) this.argument;
                final CameraStateListener stateListener = (CameraStateListener) this.extra;
                // The listener goes into the callback set, and its executor goes into the map
                // keyed by that same listener. Adding a listener twice keeps one set entry and
                // replaces its executor.
                final ListenerRegistry registry = cameraControl.captureCallbacks;
                ((HashSet) registry.callbacks).add(stateListener);
                ((ArrayMap) registry.executors).put(stateListener, executor);
                break;
            }
            case 3: {
                final FocusController focusController = (FocusController) this.target;
                final FutureCompleter completer = (FutureCompleter) this.argument;
                final MeteringPoints points = (MeteringPoints) this.extra;
                if (focusController.active) {
                    Rect cropRegion = focusController.cameraControl.zoomController.zoomImpl.getCropRegion();
                    Rational rational;
                    // Points are mapped using the controller's aspectRatio when it is set, or else
                    // the crop region's own width over height; for example, a 4000x3000 crop gives
                    // 4000/3000.
                    if (focusController.aspectRatio != null) {
                        rational = focusController.aspectRatio;
                    }
                    else {
                        final Rect region = focusController.cameraControl.zoomController.zoomImpl.getCropRegion();
                        rational = new Rational(region.width(), region.height());
                    }
                    // Each list is built with the camera's maximum region count for AF, AE or AWB,
                    // and a missing characteristic is passed as 0.
                    final Integer maxAfRegions = (Integer) focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    final List<MeteringRectangle> afList = (List<MeteringRectangle>) focusController.toMeteringRectangles(points.afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), rational, cropRegion, 1);
                    final Integer maxAeRegions = (Integer) focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    final List<MeteringRectangle> aeList = (List<MeteringRectangle>) focusController.toMeteringRectangles(points.aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), rational, cropRegion, 2);
                    final Integer maxAwbRegions = (Integer) focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    final List<MeteringRectangle> awbList = (List<MeteringRectangle>) focusController.toMeteringRectangles(points.awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), rational, cropRegion, 4);
                    // The request is rejected only when all three lists are empty; one supported
                    // kind is enough to continue.
                    if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                        completer.fail(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                        return;
                    }
                    ((HashSet) focusController.cameraControl.resultCallback.listeners).remove(focusController.resultListener);
                    final FutureCompleter previous = focusController.completer;
                    if (previous != null) {
                        previous.fail(new SuccessCallback2("Cancelled by another startFocusAndMetering()"));
                        focusController.completer = null;
                    }
                    ((HashSet) focusController.cameraControl.resultCallback.listeners).remove(null);
                    final Future<?> autoCancel = focusController.autoCancelFuture;
                    if (autoCancel != null) {
                        autoCancel.cancel(true);
                        focusController.autoCancelFuture = null;
                    }
                    focusController.completer = completer;
                    final MeteringRectangle[] afRectangles = afList.toArray(FocusController.EMPTY_RECTANGLES);
                    final MeteringRectangle[] aeRectangles = aeList.toArray(FocusController.EMPTY_RECTANGLES);
                    final MeteringRectangle[] awbRectangles = awbList.toArray(FocusController.EMPTY_RECTANGLES);
                    final ScheduledExecutor executor = focusController.executor;
                    final CameraControlImpl control = focusController.cameraControl;
                    ((HashSet) control.resultCallback.listeners).remove(focusController.resultListener);
                    final Future<?> pendingAutoCancel = focusController.autoCancelFuture;
                    if (pendingAutoCancel != null) {
                        pendingAutoCancel.cancel(true);
                        focusController.autoCancelFuture = null;
                    }
                    // The earlier run's timeout task is cancelled too, so no timeout from a
                    // previous run stays scheduled.
                    final Future<?> schedule = focusController.timeoutFuture;
                    if (schedule != null) {
                        schedule.cancel(true);
                        focusController.timeoutFuture = null;
                    }
                    focusController.afRectangles = afRectangles;
                    focusController.aeRectangles = aeRectangles;
                    focusController.awbRectangles = awbRectangles;
                    long updateId;
                    // With AF regions, afTriggered is set and focusDone cleared before the session
                    // config update; without them, focus counts as done at once.
                    if (afRectangles.length > 0) {
                        focusController.afTriggered = true;
                        focusController.focusDone = false;
                        // updateSessionConfig returns an id that MeteringCallback receives below,
                        // together with the AF support flag.
                        updateId = control.updateSessionConfig();
                        if (focusController.active) {
                            // While the controller is active, one capture request is sent. It sets
                            // CONTROL_AF_TRIGGER to 1 (START in camera2) and adds the AE mode at
                            // required priority, using the controller's template and the repeating
                            // surface.
                            final CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
                            captureConfigBuilder.templateType = focusController.template;
                            captureConfigBuilder.useRepeatingSurface = true;
                            final MutableOptions options = MutableOptions.create();
                            final Integer afTrigger = 1;
                            options.insertOption(Camera2Adapter.createOptionKey(CaptureRequest.CONTROL_AF_TRIGGER), afTrigger);
                            final CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
                            final Integer value = CameraControlImpl.getSupportedAeMode(focusController.cameraControl.characteristics, 1);
                            final OptionPriority priority = OptionPriority.HIGH_PRIORITY_REQUIRED;
                            options.insertOptionWithPriority(Camera2Adapter.createOptionKey(aeModeKey), priority, value);
                            captureConfigBuilder.addOptions(new Camera2Adapter(28, OptionsBundle.from(options)));
                            captureConfigBuilder.addCallback(new CaptureCallback());
                            focusController.cameraControl.submitCaptureRequests(Collections.singletonList(captureConfigBuilder.build()));
                        }
                    }
                    else {
                        focusController.afTriggered = false;
                        focusController.focusDone = true;
                        updateId = control.updateSessionConfig();
                    }
                    // afState is reset to 0 on every run, whichever path was taken above.
                    focusController.afState = 0;
                    final boolean afSupported = control.getSupportedAfMode(1) == 1;
                    control.addResultListener(focusController.resultListener = new MeteringCallback(focusController, afSupported, updateId));
                    // focusId rises by one each run, and both timeout tasks carry the new value;
                    // the first task fires after 5000 ms.
                    final long focusId = focusController.focusId + 1L;
                    focusController.focusId = focusId;
                    focusController.timeoutFuture = executor.schedule(new MeteringTimeout(focusController, focusId, 0), 5000L, TimeUnit.MILLISECONDS);
                    final long duration = points.autoCancelDuration;
                    // The auto-cancel task is scheduled only for a positive autoCancelDuration; a
                    // value of 0 or less leaves autoCancelFuture null.
                    if (duration > 0L) {
                        focusController.autoCancelFuture = executor.schedule(new MeteringTimeout(focusController, focusId, 1), duration, TimeUnit.MILLISECONDS);
                        return;
                    }
                    break;
                }
                else {
                    // An inactive controller fails the completer at once, and nothing on the
                    // controller is touched.
                    completer.fail(new SuccessCallback2("Camera is not active."));
                    return;
                }
            }
            case 4: {
                final ZoomController zoomController = (ZoomController) this.target;
                final FutureCompleter completer = (FutureCompleter) this.argument;
                final ZoomValue zoomValue = (ZoomValue) this.extra;
                ZoomValue snapshot;
                // When the controller is active, the ratio is applied through zoomImpl with the
                // completer, and the session config is refreshed; the completer is handed on
                // rather than finished here.
                if (zoomController.active) {
                    zoomController.zoomImpl.setZoomRatio(zoomValue.zoomRatio, completer);
                    zoomController.cameraControl.updateSessionConfig();
                    return;
                }
                // When the controller is inactive, the ratio is reset to 1.0 and copied while the
                // zoomState lock is held. The copy is published outside the lock, and the
                // completer is failed.
                synchronized (zoomController.zoomState) {
                    zoomController.zoomState.setZoomRatio(1.0f);
                    snapshot = ZoomValue.copyOf(zoomController.zoomState);
                }
                zoomController.updateZoomState(snapshot);
                completer.fail(new SuccessCallback2("Camera is not active."));
                break;
            }
            case 5: {
                final WorkDatabase database = (WorkDatabase) this.argument;
                final String name = (String) this.target;
                final Canceller canceller = (Canceller) this.extra;
                // Each unfinished work id under this name is cancelled through
                // ChatSendTask.cancel; if nothing matches, nothing is done.
                for (String id : database.workSpecDao().getUnfinishedWorkWithName(name)) {
                    ChatSendTask.cancel(canceller, id);
                }
                return;
            }
            case 6: {
                final SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                final Callback callback = (Callback) this.argument;
                final Response httpResponse2 = (Response) this.extra;
                final Call call = (Call) surfaceHolder.call;
                // A call that was cancelled before delivery gets onFailure with an IOException
                // saying "Canceled" instead of the response.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                }
                callback.onResponse(call, httpResponse2);
                break;
            }
            case 7: {
                final SurfaceHolder surfaceHolder2 = (SurfaceHolder) this.target;
                ((Callback) this.argument).onFailure((Call) surfaceHolder2.call, (Throwable) this.extra);
                return;
            }
            case 8: {
                ((SurfacePreparedCallback) this.target).callback.onSurfacePrepared((CameraCaptureSession) this.argument, (Surface) this.extra);
                break;
            }
            case 9: {
                final androidx.appcompat.app.l0_2 requestMonitor = (androidx.appcompat.app.l0_2) this.target;
                final RequestListener requestListener = (RequestListener) this.argument;
                final ListenableFuture future = (ListenableFuture) this.extra;
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                ((List) requestMonitor.b).remove(future);
                break;
            }
            case 10: {
                final PlayerHost playerHost = (PlayerHost) this.target;
                final PlayerSession session = playerHost.session;
                final int sdkInt = BuildInfo.sdkInt;
                final PlayerEventSource eventSource = session.player.eventSource;
                // The event is stamped with the source's current event time.
                eventSource.sendEvent(eventSource.currentEventTime(), 1022, new PlayerEventAction(28));
                break;
            }
            default: {
                final FloatBinding floatBinding = (FloatBinding) this.target;
                final LiveSource liveSource = (LiveSource) this.argument;
                final LiveSource liveSource2 = (LiveSource) this.extra;
                final a0_2 liveData = (c0_2) floatBinding.liveData;
                // A null first source skips the first call; the second source is always passed on.
                if (liveSource != null) {
                    liveData.j(liveSource);
                }
                liveData.f(liveSource2);
                break;
            }
        }
    }
}
