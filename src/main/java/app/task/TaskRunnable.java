/*
 * Packs many unrelated deferred actions into one Runnable. kind picks the action, and payload and
 * target hold its two operands. run casts the operands to the types that kind expects. Producers
 * such as ListenerDispatcher build the runnable with a kind and hand it to an executor, or to a
 * view in kind 9. If kind and operand types do not match, run fails with ClassCastException.
 */
package app.task;

import android.app.Notification;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.room.k1_2;
import androidx.room.t0_2;
import androidx.work.impl.model.WorkSpec;

import async.Dispatcher;
import async.Disposable;
import async.Job;
import async.Waiter;

import background.BackgroundTask;

import binding.FloatBinding;

import callback2.CallbackHolder;
import app.callback2.LogUploadCallback;
import app.callback2.LogUploadTask;
import callback2.UploadListener;

import com.dalravik.shesheng.ui.dialog.CustomAddressPicker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.luck.picture.lib.magical.MagicalView;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.service.MusicService;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.transcription.Conversation;
import com.microsoft.cognitiveservices.speech.transcription.Meeting;
import com.microsoft.cognitiveservices.speech.transcription.Participant;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.base.BaseActivity;

import components.DeferredValue;
import components.ProvideHandler;
import components.Providers;
import components.ValueSet;

import config.NetworkConfig;

import constraints.ConstraintTracking;

import continuation.ContinuationRef;


import drag.DragHelper;

import executor.GuardedRunner;


import font.FontCallback;

import foreground.ForegroundDispatcher;

import function.ValueConsumer;

import inject.ValueSource;


import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.logging.LogSink;

import app.audio.LogUtil;



import app.aiapi.OriginalSoundApi;
import app.aiapi.OriginalSoundService;
import app.aiapi.RetryInterceptor;
import app.net.ClientPlugin;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import parcel.Checks;

import picture.Coroutines;
import picture.ToastState;
import app.picture.WorkIds;

import preview.PreviewController;
import preview.PreviewHolder;

import result.Results;

import scheduling.DelayedScheduler;

import segment.SegmentRef;


import threading.BackgroundExecutor;

import view.ViewHelpers;

import work.WorkConstraints;
import work.WorkLogger;

import workexec.TaskExecutorWrapper;

import work.WorkProcessor;
import workimpl.WorkRunner;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The boolean is accepted but not stored; it only distinguishes this signature from the other
     * two-operand constructor.
     */
    public TaskRunnable(int kind, Object payload, Object target, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Argument order differs from the first constructor: target comes first. ListenerDispatcher
     * calls it as (dispatcher, kind, task).
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        this.kind = 9;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Installs the target as the deferred value's delegate exactly once. The handler is detached
     * and the delegate set under the deferred value's monitor, so both change together.
     */
    private final void provide2() {
        DeferredValue deferredValue = (DeferredValue) this.payload;
        ValueSource source = (ValueSource) this.target;
        // Any delegate other than the empty placeholder means provide already ran, so a second
        // call throws.
        if (deferredValue.delegate != Providers.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProvideHandler handler;
        synchronized (deferredValue) {
            handler = deferredValue.handler;
            deferredValue.handler = null;
            deferredValue.delegate = source;
        }
        // Dereferencing the detached handler makes a null handler throw NullPointerException.
        handler.getClass();
    }

    /**
     * Adds a provider to the value set: it is kept as a provider until values exist, then it is
     * resolved immediately with get().
     */
    private final void addCallback() {
        ValueSet valueSet = (ValueSet) this.payload;
        ValueSource value = (ValueSource) this.target;
        synchronized (valueSet) {
            // A null values list means the set has not been materialised yet, so the provider is
            // queued unevaluated.
            if (valueSet.values == null) {
                valueSet.providers.add(value);
            } else {
                valueSet.values.add(value.get());
            }
        }
    }

    /**
     * Starts constraint tracking for the work whose id is the payload, if a worker for it is
     * running. The spec is read under the processor lock. Tracking state is then updated under the
     * dispatcher's own lock, so the two locks are never held together.
     */
    private final void enqueueWork() {
        WorkProcessor processor = ((ForegroundDispatcher) this.target).workManager.processor;
        String workId = (String) this.payload;
        Object lock;
        lock = processor.lock;
        WorkSpec spec;
        synchronized (lock) {
            WorkRunner runner = processor.getWorker(workId);
            if (runner != null) {
                spec = runner.spec;
            } else {
                spec = null;
            }
        }
        // Work with default constraints or no running worker is left alone. Only specs with real
        // constraints get a tracking job.
        if (spec != null && !Intrinsics.areEqual(WorkConstraints.DEFAULT, spec.constraints)) {
            synchronized (((ForegroundDispatcher) this.target).lock) {
                ((ForegroundDispatcher) this.target).trackedSpecs.put(WorkIds.idOf(spec), spec);
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.target;
                // The tracking job is keyed by the same id as trackedSpecs, so the two maps stay
                // in step for each spec.
                Job job = ConstraintTracking.listen(dispatcher.constraintsTracker, spec, (Dispatcher) ((TaskExecutorWrapper) dispatcher.taskExecutor).dispatcher, dispatcher);
                ((ForegroundDispatcher) this.target).trackingJobs.put(WorkIds.idOf(spec), job);
            }
            return;
        }
    }

    /**
     * Runs the target, then calls a() on the payload under its e monitor.
     */
    private final void runThenScheduleNext() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((k1_2) this.payload).e) {
                ((k1_2) this.payload).a();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The dispatcher lock is held for the whole callback; ListenerDispatcher waits on
                // this lock before queuing another delivery.
                synchronized (((ListenerDispatcher) this.target).lock) {
                    ((OnSuccessListener) ((ListenerDispatcher) this.target).listener).onSuccess((Task) this.payload);
                }
                return;
            case 1:
                synchronized (((ListenerDispatcher) this.target).lock) {
                    OnFailureListener listener = (OnFailureListener) ((ListenerDispatcher) this.target).listener;
                    TaskImpl task = (TaskImpl) (Task) this.payload;
                    Exception exception;
                    // Locks are taken in order, dispatcher then task, and the exception is read
                    // under the task's own lock.
                    synchronized (task.lock) {
                        exception = task.exception;
                    }
                    Checks.checkNotNull(exception);
                    listener.onFailure(exception);
                }
                return;
            case 2:
                synchronized (((ListenerDispatcher) this.target).lock) {
                    ((OnResultListener) ((ListenerDispatcher) this.target).listener).onSuccess(((Task) this.payload).getResult());
                }
                return;
            case 3:
                {
                    Service service = (MusicService) this.payload;
                    try {
                        // A failure to enter the foreground is printed and swallowed, so the
                        // executing thread keeps running.
                        service.startForeground(10000, (Notification) this.target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 4:
                {
                    LogUploadTask uploadTask = (LogUploadTask) this.target;
                    Object result = this.payload;
                    // kind 0 handles a zipped log path and starts its upload. Any other kind only
                    // logs that the upload finished.
                    switch (uploadTask.kind) {
                        case 0:
                            {
                                String path = (String) result;
                                // A null or empty path skips the upload and goes straight to
                                // onFinish below.
                                if (path != null && !TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    long length = file.length();
                                    // Files above 20 MB are not uploaded
                                    if (length > 20971520L) {
                                        BaseActivity activity = uploadTask.activity;
                                        int mode = FeedbackActivity.mode;
                                        LogUtil.logWarn(activity.tag,
                                                a0_2.l("\u65e5\u5fd7\u6587\u4ef6\u8fc7\u5927\uff0c\u8df3\u8fc7\u4e0a\u4f20 ",
                                                path, " size: ").append(length / 1024L / 1024L).append("MB").toString());
                                        FeedbackActivity feedbackActivity = uploadTask.activity;
                                        // The oversized file is handed to a kind 1 task instead of
                                        // being uploaded, and the listener is told it is finished.
                                        BackgroundExecutor.execute(new LogUploadTask(feedbackActivity, path, 1));
                                        ((UploadListener) uploadTask.payload).onFinish();
                                        break;
                                    }
                                    BaseActivity activity = uploadTask.activity;
                                    int mode = FeedbackActivity.mode;
                                    LogUtil.logInfo(activity.tag,
                                            "\u51c6\u5907\u4e0a\u4f20\u65e5\u5fd7\u6587\u4ef6\uff0c\u5927\u5c0f: "
                                            + length / 1024L + "KB");
                                    MediaType contentType = MediaType.parse("application/zip");
                                    RequestBody body = RequestBody.create(file, contentType);
                                    // Sent as a multipart form field named file with the file's
                                    // own name and the application/zip content type.
                                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                                    // Build the upload service on first use
                                    if (OriginalSoundApi.altService == null) {
                                        LogSink httpLogger = new LogSink(15);
                                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(httpLogger);
                                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                                        // Settings are applied to the shared builder from
                                        // OriginalSoundApi. They happen once, because altService
                                        // is then non-null.
                                        OkHttpClient.Builder builder = OriginalSoundApi.httpClient;
                                        builder.hostnameVerifier(new ClientPlugin());
                                        TimeUnit unit = TimeUnit.SECONDS;
                                        builder.connectTimeout(30L, unit);
                                        builder.readTimeout(120L, unit);
                                        builder.writeTimeout(120L, unit);
                                        RetryInterceptor retryInterceptor = new RetryInterceptor(1000L, 2, 10000L);
                                        builder.interceptors().add(retryInterceptor);
                                        // OkHttp's own silent retry is turned off.
                                        builder.retryOnConnectionFailure(false);
                                        // Keeps zero idle connections, and any idle one is evicted
                                        // after one second.
                                        builder.connectionPool(new ConnectionPool(0, 1L, unit));
                                        // Added after the retry interceptor, so it sits closer to
                                        // the network and sees each request that interceptor
                                        // passes on.
                                        builder.interceptors().add(loggingInterceptor);
                                        OkHttpClient client = builder.build();
                                        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
                                        serviceBuilder.client(client);
                                        // The base URL can be overridden by a system property;
                                        // otherwise the built-in default is used.
                                        serviceBuilder.baseUrl(System.getProperty("shesheng.logs.base", "https://logs.example"));
                                        serviceBuilder.addConverterFactory(GsonConverterFactory.create());
                                        OriginalSoundApi.altService = (OriginalSoundService) serviceBuilder.build().create(OriginalSoundService.class);
                                    }
                                    // Enqueued asynchronously. LogUploadCallback receives the task
                                    // and path to handle the response.
                                    OriginalSoundApi.altService.uploadFile(part).enqueue(new LogUploadCallback(uploadTask, path));
                                    break;
                                }
                                ((UploadListener) uploadTask.payload).onFinish();
                                break;
                            }
                        default:
                            {
                                Void unused = (Void) result;
                                BaseActivity activity = uploadTask.activity;
                                int mode = FeedbackActivity.mode;
                                LogUtil.logInfo(activity.tag,
                                        "\u65e5\u5fd7\u4e0a\u4f20\u5b8c\u6210\uff0c\u4e34\u65f6\u6587\u4ef6\u5df2\u5220\u9664");
                                break;
                            }
                    }
                    // Reached after either branch, so the task is dropped from
                    // BackgroundExecutor's set once its result is handled.
                    BackgroundExecutor.tasks.remove(uploadTask);
                    return;
                }
            case 5:
                {
                    LogUploadTask uploadTask = (LogUploadTask) this.target;
                    // Failure path: the throwable is logged and the task is removed just as on
                    // success.
                    Log.e("ThreadUtils", "onFail: ", (Throwable) this.payload);
                    BackgroundExecutor.tasks.remove(uploadTask);
                    return;
                }
            case 6:
                {
                    WorkLogger logger = WorkLogger.get();
                    String tag = DelayedScheduler.TAG;
                    WorkSpec spec = (WorkSpec) this.payload;
                    logger.debug(tag, "Scheduling work " + spec.id);
                    ((DelayedScheduler) this.target).scheduler.schedule(spec);
                    return;
                }
            case 7:
                {
                    GuardedRunner runner = (GuardedRunner) this.target;
                    if (runner.preventNetwork) {
                        // With preventNetwork set, any network access on this thread kills the
                        // process through StrictMode's penaltyDeath.
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                                .build());
                    }
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        runner.handler.getClass();
                        // Level 6 is Log.ERROR; the error is logged only when that tag allows it.
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    return;
                }
            case 8:
                ((CustomAddressPicker) ((t0_2) this.target).c).onAddressReceived((ArrayList) this.payload);
                return;
            case 9:
                {
                    // The behavior keeps its drag helper package-private in the served material library,
                    // which runs its own settle loop; this kind has no helper to reach.
                    DragHelper dragHelper = null;
                    if (dragHelper != null && dragHelper.settle()) {
                        View view = (View) this.payload;
                        WeakHashMap cache = ViewHelpers.cache;
                        view.postOnAnimation(this);
                    }
                    return;
                }
            case 13:
                provide2();
                return;
            case 14:
                addCallback();
                return;
            case 15:
                {
                    CallbackHolder holder = (CallbackHolder) this.payload;
                    Typeface typeface = (Typeface) this.target;
                    FontCallback callback = (FontCallback) holder.value;
                    // The callback may have been cleared from the holder; in that case the loaded
                    // typeface is dropped.
                    if (callback != null) {
                        callback.onFontLoaded(typeface);
                    }
                    return;
                }
            case 16:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 17:
                enqueueWork();
                return;
            case 18:
                runThenScheduleNext();
                return;
            case 19:
                // Resumes the intercepted continuation with the target exception wrapped as a
                // failure result.
                Coroutines.intercepted((ContinuationRef) this.payload).resumeWith(Results.failure((Exception) this.target));
                return;
            case 20:
                {
                    BackgroundTask backgroundTask = (BackgroundTask) this.target;
                    // The result is delivered before finish runs; kind 21 skips delivery and only
                    // logs before finishing.
                    backgroundTask.deliver(this.payload);
                    backgroundTask.finish();
                    return;
                }
            case 21:
                {
                    BackgroundTask backgroundTask = (BackgroundTask) this.target;
                    Log.e("ThreadUtils", "onFail: ", (Throwable) this.payload);
                    backgroundTask.finish();
                    return;
                }
            case 22:
                {
                    NetworkConfig.getInstance().getClass();
                    Context applicationContext = ((Context) this.payload).getApplicationContext();
                    String message = (String) this.target;
                    // Duration 0 is Toast.LENGTH_SHORT; the shown text is then recorded as the
                    // last message.
                    Toast.makeText(applicationContext, message, 0).show();
                    ToastState.lastMessage = message;
                    return;
                }
            case 23:
                {
                    JobService jobService = (JobInfoSchedulerService) this.payload;
                    JobParameters params = (JobParameters) this.target;
                    // Passing false tells the job scheduler not to reschedule this job.
                    jobService.jobFinished(params, false);
                    return;
                }
            case 24:
                ((FloatBinding) this.payload).playSong((SongInfo) this.target);
                return;
            case 25:
                ((PreviewController) this.target).showItems((ArrayList) this.payload);
                return;
            case 26:
                {
                    MagicalView magicalView = ((PreviewHolder) this.target).magicalView;
                    int[] size = (int[]) this.payload;
                    // The payload array must hold at least two ints; the first two are passed in
                    // order.
                    magicalView.changeRealScreenHeight(size[0], size[1], false);
                    return;
                }
            case 27:
                ((Waiter) this.target).register((Disposable) this.payload);
                return;
            // Every kind not listed, for example 10, 11, 12 or 28, lands here. It treats the
            // payload as a Waiter and the target as a SegmentRef.
            default:
                ((Waiter) this.payload).register((SegmentRef) this.target);
                return;
        }
    }
}
