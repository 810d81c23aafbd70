/*
 * Wraps one deferred call in a Runnable: the kind passed at construction picks which branch of
 * run() executes, and three untyped slots carry the receiver and two arguments, which that branch
 * casts to the types it expects. Kinds 0 to 28 each have their own case, and every other value
 * falls to the default branch, which starts a queued unit of background work. Branches cover emoji
 * font loading, player queue and event updates, Bluetooth and device-command callbacks, database
 * inserts with result callbacks, speech recognition and text-to-speech steps, renderer flag
 * updates with futures, and work start and completion bookkeeping. The default branch builds a
 * kind 28 instance of this class itself and attaches it to the work's future, so completion is
 * handled by a later run() of the same class. The instance holds only final fields, so it can be
 * run on any executor without extra locking of its own.
 */
package app.dispatch;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.v0_2;
import androidx.work.impl.model.WorkSpec;

import app.audio.LogUtil;

import app.callback2.CallbackDispatcher4;
import app.callback2.LogUploadTask;
import app.callback2.SportModePickListener;

import app.aiapi.ApiClient;
import app.picture.AppContext;
import app.picture.FileUtils2;
import app.picture.FutureLauncher;
import app.picture.WorkIds;

import capture.CaptureFlags;

import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ImmutableListBuilder;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.ble.BleCharacteristic;
import com.jieli.bluetooth.bean.data.SendDataInfo;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.impl.BluetoothBle;
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.tool.DataHandler;
import com.jieli.bluetooth.tool.DeviceReConnectManager;
import com.jieli.bluetooth.tool.handler.RcspDataHandler;
import com.jieli.filebrowse.FileBrowseManager;
import com.jieli.filebrowse.bean.PathData;
import com.jieli.filebrowse.bean.SDCardBean;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.request.IflyAIDrawQueryRequest;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.model.AIDrawModelImpl2;
import com.selviro.ai.model.AsrStopRunnable;
import com.selviro.ai.model.AsrStopTask;
import com.selviro.ai.model.FreeTalkAsrListener;
import com.selviro.ai.model.FreeTalkModelImpl;
import com.selviro.ai.model.FreeTalkModelImplOversea;
import com.selviro.ai.model.RaasrModelImpl;
import com.selviro.ai.model.RaasrModelImpl2;
import com.selviro.ai.model.RtasrSession;
import com.selviro.ai.model.SessionStartedListener;
import com.selviro.ai.model.SpeechRecognitionHandler;
import com.selviro.ai.model.StopRecognitionTask;
import com.selviro.ai.model.TranslationAsrCallback;
import com.selviro.ai.model.TtsCallbacksImpl;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.TaggedHolder;

import constants.RecordModeConstants;

import coroutinecontext.CoroutineContext;

import coroutines.Dispatcher;
import coroutines.JobFactory;
import coroutines.StartMode;

import feature.usage.DeviceManager2;
import feature.usage.EntityInsertAdapter;
import feature.usage.HomeHolder;
import feature.usage.PermissionRequest2;

import future.CallbackFuture;
import future.Completer;

import playback.PlayerHost;

import player.Period;
import player.PlayerController;
import player.PlayerEventAction;
import player.PlayerImpl;
import player.PlayerSession;

import analytics.PlayerEventSource;

import processing.OutputHandle;
import processing.SurfaceProcessor;

import queue.PeriodQueueTracker;

import render.RendererHolder;

import source.EventDispatcher;
import source.LoadData;
import source.PeriodId;
import source.SourceEventListener;

import support.MainExecutor;
import support.MetadataLoadCallback;

import threading.BackgroundExecutor;

import util.BuildInfo;

import work.ExecutionListener;
import work.StartToken;
import work.WorkProcessor;
import work.WorkRunBlock;
import work.WorkRunner;

import workid.GenerationalId;

import work.WorkLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable implements Runnable {

    /**
     * Object the deferred call acts on; its real type depends on kind, and a kind that does not
     * match the stored objects fails with a ClassCastException when run() casts it.
     */
    public final Object receiver;

    /**
     * First argument of the deferred call; in kinds 23 and 27 it is the Runnable used when the
     * target is already released.
     */
    public final Object argument1;

    /**
     * Second argument of the deferred call; in kinds 23 and 27 it is the Runnable used when the
     * target is still live, and in kind 28 it is the finished WorkRunner.
     */
    public final Object argument2;

    /* Selects which deferred call run() performs. */
    public final int kind;

    /**
     * The kind is stored without any check, so a value outside 0 to 28 is handled by the default
     * branch of run(), which expects a TaggedHolder, a StartToken and a DeviceManager2 or null.
     */
    public DispatchRunnable(int kind, Object receiver, Object argument1, Object argument2) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    /**
     * Fixes kind 24, so run() applies the flags to the processor's renderer and settles the
     * completer with either null or the thrown RuntimeException.
     */
    public DispatchRunnable(SurfaceProcessor processor, CaptureFlags flags, Completer completer) {
        this.kind = 24;
        Map map = Collections.EMPTY_MAP;
        this.receiver = processor;
        this.argument1 = flags;
        this.argument2 = completer;
    }

    /**
     * Fixes kind 26, the RendererHolder counterpart of kind 24 with the same completer handling.
     */
    public DispatchRunnable(RendererHolder holder, CaptureFlags flags, Completer completer) {
        this.kind = 26;
        Map map = Collections.EMPTY_MAP;
        this.receiver = holder;
        this.argument1 = flags;
        this.argument2 = completer;
    }

    @Override
    public final void run() {
        // Every case ends in return, break or throw, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                PasswordPreviewListener emojiLoader = (PasswordPreviewListener) this.receiver;
                MetadataLoadCallback loadCallback = (MetadataLoadCallback) this.argument1;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.argument2;
                try {
                    // A null config is turned into a RuntimeException so that a missing font
                    // provider and a failed load both reach the same catch path.
                    EmojiConfig emojiConfig = v0_2.a(emojiLoader.context);
                    if (emojiConfig != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) emojiConfig.loader;
                        // The executor is stored under the loader's own lock before load() is
                        // called.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = loadExecutor;
                        }
                        emojiConfig.loader.load(new EmojiLoadCallback(loadCallback, loadExecutor));
                        break;
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    loadExecutor.shutdown();
                    return;
                }
            case 1:
                androidx.fragment.app.m_2 fragmentController = (androidx.fragment.app.m_2) this.receiver;
                View view = (View) this.argument1;
                androidx.fragment.app.h animationInfo = (androidx.fragment.app.g_2) this.argument2;
                fragmentController.a.endViewTransition(view);
                animationInfo.a();
                return;
            case 2:
                PlayerImpl playerImpl = (PlayerImpl) this.receiver;
                ImmutableListBuilder listBuilder = (ImmutableListBuilder) this.argument1;
                PeriodId readingPeriodId = (PeriodId) this.argument2;
                PlayerEventSource playerEventSource = playerImpl.eventSource;
                // The flag is set on the builder before its backing array is wrapped into the list
                // below.
                listBuilder.forceCopy = true;
                Object[] contents = listBuilder.contents;
                // Only the first size entries of contents become the period list; for size 3 the
                // list holds contents[0] to contents[2].
                ImmutableArrayList periods = ImmutableList.fromArray(listBuilder.size, contents);
                PeriodQueueTracker queueTracker = playerEventSource.queueTracker;
                PlayerController playerController = playerEventSource.player;
                queueTracker.queue = ImmutableList.copyOf(periods);
                // An empty list still replaces the queue but leaves the playing and reading
                // periods at their old values.
                if (!periods.isEmpty()) {
                    // The playing period is always the first entry, while the reading period comes
                    // from the caller and is not checked against the list.
                    queueTracker.playingPeriod = (PeriodId) periods.get(0);
                    queueTracker.readingPeriod = readingPeriodId;
                }
                // The current period is computed only while it is null; once set, later calls keep
                // it until other code clears it.
                if ((PeriodId) queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(playerController, (ImmutableList) queueTracker.queue, (PeriodId) queueTracker.playingPeriod, (Period) queueTracker.period);
                }
                // The tracker is refreshed against the player's current timeline only after the
                // queue fields above are in place.
                queueTracker.update(playerController.currentTimeline());
                return;
            case 3:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.receiver;
                String str = (String) this.argument1;
                String str2 = (String) this.argument2;
                int feedbackFlags = FeedbackActivity.flags;
                // The two strings are bound into a listener, and the upload task that carries it
                // runs on the background executor rather than on the calling thread.
                SportModePickListener sportModePickListener = new SportModePickListener(0, feedbackActivity, str, str2);
                BackgroundExecutor.execute(new LogUploadTask(feedbackActivity, sportModePickListener, 0));
                return;
            case 4:
                // Kinds 4 to 11 only forward the three stored values to a single library call, so
                // their behaviour, threading and error handling come entirely from that call.
                DeviceCommManager.b((DeviceCommManager.RequestCallback) this.receiver, (Request) this.argument1, this.argument2);
                return;
            case 5:
                DeviceCommManager.f((DeviceCommManager) this.receiver, (Request) this.argument1, (DeviceCommManager.RequestCallback) this.argument2);
                return;
            case 6:
                ((BluetoothBle) this.receiver).a((BluetoothDevice) this.argument1, (BleCharacteristic) this.argument2);
                return;
            case 7:
                RcspOpImpl.a((RcspCommandCallback) this.receiver, (BluetoothDevice) this.argument1, (BaseError) this.argument2);
                return;
            case 8:
                ((DataHandler) this.receiver).b((SendDataInfo) this.argument1, (BaseError) this.argument2);
                return;
            case 9:
                ((DeviceReConnectManager) this.receiver).a((HistoryBluetoothDevice) this.argument1, (BaseError) this.argument2);
                return;
            case 10:
                ((RcspDataHandler) this.receiver).b((SendDataInfo) this.argument1, (BaseError) this.argument2);
                return;
            case 11:
                ((FileBrowseManager) this.receiver).a((PathData) this.argument1, (SDCardBean) this.argument2);
                return;
            case 12:
                RecordManager recordManager = (RecordManager) this.receiver;
                CallbackDispatcher4 idCallback = (CallbackDispatcher4) this.argument1;
                SimulInterpInfoEntity simulInterpInfoEntity = (SimulInterpInfoEntity) this.argument2;
                // The insert runs inside an explicit transaction on the DAO's database so that the
                // generated row id is returned from the same committed write.
                com.selviro.ai.database.dao.SimulInterpInfoDao simulDao = recordManager.database.simulInterpInfoDao();
                RoomDatabase roomDatabase = (RoomDatabase) simulDao.db;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                long insertedId;
                try {
                    insertedId = ((EntityInsertAdapter) simulDao.insertAdapter).insertAndReturnId(simulInterpInfoEntity);
                    // The transaction is marked successful only after the insert returns, so a
                    // throwing insert leaves it unmarked.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally commits when marked and rolls back otherwise; an
                    // exception then escapes run() and the callback below is not reached.
                    roomDatabase.endTransaction();
                }
                // The callback receives the new row id only after the transaction has ended.
                idCallback.onResult(insertedId);
                return;
            case 13:
                RecordManager recordManager2 = (RecordManager) this.receiver;
                ResultCallback resultCallback = (ResultCallback) this.argument1;
                RecordInfoEntity recordInfoEntity = (RecordInfoEntity) this.argument2;
                // Unlike kind 12 there is no explicit transaction here; whatever the DAO's insert
                // returns is passed straight to the callback.
                resultCallback.onResult(recordManager2.database.recordInfoDao().insert(recordInfoEntity));
                return;
            case 14:
                AIDrawModelImpl2 aIDrawModelImpl2 = (AIDrawModelImpl2) this.receiver;
                String str3 = (String) this.argument1;
                String str4 = (String) this.argument2;
                // The query request pairs the app id from Key with argument1, and the call is
                // enqueued so the response arrives later in the HomeHolder, which also receives
                // the model and both strings.
                String appId = Key.getIflyAppId(true);
                ApiClient.getDrawApi().queryDraw(new IflyAIDrawQueryRequest(appId, str3)).enqueue(new HomeHolder(4, aIDrawModelImpl2, str4, str3));
                return;
            case 15:
                RtasrSession rtasrSession = (RtasrSession) this.receiver;
                String str5 = (String) this.argument1;
                String str6 = (String) this.argument2;
                // The new ASR instance is stored on the session before its callbacks are
                // registered, so the listener and later stop tasks reach it through the session.
                ASR asr = new ASR("mul_cn", "slm", "mandarin");
                rtasrSession.asr = asr;
                asr.registerCallbacks(new FreeTalkAsrListener(rtasrSession, str5, str6));
                AudioAttributes audioAttributes = new AudioAttributes();
                // These gap and end-of-speech values are passed to the ASR as they stand; the
                // start tag string is the session's tag.
                rtasrSession.asr.vgap(1000);
                rtasrSession.asr.vadEos(60000);
                int startResult = rtasrSession.asr.start(audioAttributes, "FreeTalkModelImplIf");
                com.umeng.analytics.pro.a0_2.n(startResult, "asr.arun ret:", "FreeTalkModelImplIf");
                // A non-zero start result clears the running flag and reports error code -1 with
                // the result folded into the message; with no error listener set the failure is
                // only logged.
                if (startResult != 0) {
                    rtasrSession.running = false;
                    ErrorMsg errorMsg = new ErrorMsg("FreeTalkModelImplIf", -1, com.umeng.analytics.pro.a0_2.e(startResult, "run error:"));
                    LiveDataCallback errorCallback = rtasrSession.errorListener;
                    if (errorCallback != null) {
                        errorCallback.onResult(errorMsg);
                        return;
                    }
                    return;
                }
                System.currentTimeMillis();
                ExecutorService executorService = rtasrSession.scheduler;
                // A live scheduler from an earlier start is shut down before being replaced, so at
                // most one periodic stop check per session is started here.
                if (executorService != null && !executorService.isShutdown()) {
                    rtasrSession.scheduler.shutdown();
                }
                rtasrSession.scheduler = Executors.newScheduledThreadPool(1);
                // The stop task runs first with no delay and then one second after each previous
                // run ends, on a single-thread pool.
                rtasrSession.scheduler.scheduleWithFixedDelay(new AsrStopTask(rtasrSession, 1), 0L, 1L, TimeUnit.SECONDS);
                Context context = rtasrSession.context;
                Intent intent = new Intent(context, AudioRecordService.class);
                context.startService(intent);
                // Flag 1 is Context.BIND_AUTO_CREATE; the service is both started and bound so it
                // keeps running while the session is connected.
                context.bindService(intent, rtasrSession.serviceConnection, 1);
                // Recording starts here only if the connection was already bound and the service
                // reference is set; otherwise this method does not start it.
                if (!rtasrSession.bound) {
                    return;
                }
                AudioRecordService audioRecordService = rtasrSession.audioService;
                if (audioRecordService != null) {
                    audioRecordService.startRecord();
                    return;
                }
                return;
            case 16:
                FreeTalkModelImplOversea freeTalkModelImplOversea = (FreeTalkModelImplOversea) this.receiver;
                String str7 = (String) this.argument1;
                String str8 = (String) this.argument2;
                ASR asr2 = new ASR("mq_cbm", "iat", "mandarin");
                freeTalkModelImplOversea.asr = asr2;
                asr2.registerCallbacks(new TranslationAsrCallback(freeTalkModelImplOversea, str7, str8));
                AudioAttributes audioAttributes2 = new AudioAttributes();
                // The oversea variant sets the audio format explicitly: one channel, speex-wb
                // encoding, 16000 Hz sample rate and 16-bit depth.
                audioAttributes2.setChannels(1);
                audioAttributes2.setEncoding("speex-wb");
                audioAttributes2.setSampleRate(16000);
                audioAttributes2.setBitdepth(16);
                freeTalkModelImplOversea.asr.vgap(1000);
                freeTalkModelImplOversea.asr.vadEos(60000);
                int startResult2 = freeTalkModelImplOversea.asr.start(audioAttributes2, "FreeTalkModelImplIfOversea");
                com.umeng.analytics.pro.a0_2.n(startResult2, "asr.arun ret:", "FreeTalkModelImplIfOversea");
                // On a non-zero start result the recognizing flag is cleared and the error goes to
                // the callback when one is set, as in kind 15.
                if (startResult2 != 0) {
                    freeTalkModelImplOversea.recognizing = false;
                    ErrorMsg errorMsg2 = new ErrorMsg("FreeTalkModelImplIfOversea", -1, com.umeng.analytics.pro.a0_2.e(startResult2, "run error:"));
                    LiveDataCallback errorCallback2 = freeTalkModelImplOversea.callback;
                    if (errorCallback2 != null) {
                        errorCallback2.onResult(errorMsg2);
                        return;
                    }
                    return;
                }
                System.currentTimeMillis();
                ExecutorService executorService2 = freeTalkModelImplOversea.scheduler;
                if (executorService2 != null && !executorService2.isShutdown()) {
                    freeTalkModelImplOversea.scheduler.shutdown();
                }
                freeTalkModelImplOversea.scheduler = Executors.newScheduledThreadPool(1);
                // Same periodic stop check as kind 15: a fresh single-thread scheduler polls every
                // second after the old one is shut down.
                freeTalkModelImplOversea.scheduler.scheduleWithFixedDelay(new AsrStopRunnable(freeTalkModelImplOversea, 1), 0L, 1L, TimeUnit.SECONDS);
                Context context2 = freeTalkModelImplOversea.context;
                Intent intent2 = new Intent(context2, AudioRecordService.class);
                context2.startService(intent2);
                context2.bindService(intent2, freeTalkModelImplOversea.serviceConnection, 1);
                // As in kind 15, startRecord is called only when the service is already bound and
                // its reference is non-null.
                if (!freeTalkModelImplOversea.bound) {
                    return;
                }
                AudioRecordService audioRecordService2 = freeTalkModelImplOversea.recordService;
                if (audioRecordService2 != null) {
                    audioRecordService2.startRecord();
                    return;
                }
                return;
            case 17:
                FreeTalkModelImpl freeTalkModelImpl = (FreeTalkModelImpl) this.receiver;
                String str9 = (String) this.argument1;
                String str10 = (String) this.argument2;
                try {
                    String subscriptionKey = Key.getAzureApiKey();
                    // An empty key stops the start-up before any speech objects are made and
                    // reports error code -5 instead of the generic -1.
                    if (TextUtils.isEmpty(subscriptionKey)) {
                        LogUtil.logError("FreeTalkModelImplMs", "Azure subscription key is empty");
                        ErrorMsg errorMsg3 = new ErrorMsg("FreeTalkModelImplMs", -5, "Azure subscription key is empty");
                        LiveDataCallback errorCallback3 = freeTalkModelImpl.stateListener;
                        if (errorCallback3 != null) {
                            errorCallback3.onResult(errorMsg3);
                            return;
                        }
                        return;
                    }
                    SpeechConfig fromSubscription = SpeechConfig.fromSubscription(subscriptionKey, Key.getAzureRegion());
                    freeTalkModelImpl.speechConfig = fromSubscription;
                    // Continuous language identification lets the detected language change during
                    // the session instead of being fixed at the start.
                    fromSubscription.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous");
                    PushAudioInputStream createPushStream = AudioInputStream.createPushStream();
                    freeTalkModelImpl.pushAudioStream = createPushStream;
                    // Audio is fed through a push stream, so recognition input comes from whatever
                    // later writes into pushAudioStream, not from a microphone the SDK opens.
                    freeTalkModelImpl.audioConfig = AudioConfig.fromStreamInput(createPushStream);
                    ArrayList arrayList = new ArrayList();
                    String resolveLanguage = FreeTalkModelImpl.resolveLanguage(str9);
                    String resolveLanguage2 = FreeTalkModelImpl.resolveLanguage(str10);
                    // An empty resolved language is skipped, and the second language is skipped
                    // when it equals the first, so the list never holds a duplicate from the two
                    // inputs.
                    if (!TextUtils.isEmpty(resolveLanguage)) {
                        arrayList.add(resolveLanguage);
                    }
                    if (!TextUtils.isEmpty(resolveLanguage2) && !resolveLanguage2.equals(resolveLanguage)) {
                        arrayList.add(resolveLanguage2);
                    }
                    // With fewer than two candidates the defaults fill the list up to four,
                    // skipping ones already present; for a single en-US the list becomes en-US,
                    // zh-CN, es-ES, ar-SA, and with none it becomes all four defaults in order.
                    if (arrayList.size() < 2) {
                        ArrayList arrayList2 = new ArrayList(Arrays.asList("zh-CN", "en-US", "es-ES", "ar-SA"));
                        int size = arrayList2.size();
                        int index = 0;
                        while (index < size) {
                            Object obj = arrayList2.get(index);
                            index++;
                            String str11 = (String) obj;
                            if (!arrayList.contains(str11) && arrayList.size() < 4) {
                                arrayList.add(str11);
                            }
                        }
                    }
                    LogUtil.logDebug("FreeTalkModelImplMs", "Using auto-detect with candidate languages: " + arrayList);
                    AutoDetectSourceLanguageConfig fromLanguages = AutoDetectSourceLanguageConfig.fromLanguages(arrayList);
                    freeTalkModelImpl.autoDetectConfig = fromLanguages;
                    SpeechRecognizer speechRecognizer = new SpeechRecognizer(freeTalkModelImpl.speechConfig, fromLanguages, freeTalkModelImpl.audioConfig);
                    freeTalkModelImpl.speechRecognizer = speechRecognizer;
                    // Handlers 0 to 3 of SpeechRecognitionHandler cover partial results, final
                    // results, cancellation and session stop, and are attached before recognition
                    // starts so no early events are missed.
                    speechRecognizer.recognizing.addEventListener(new SpeechRecognitionHandler(freeTalkModelImpl, 0));
                    freeTalkModelImpl.speechRecognizer.recognized.addEventListener(new SpeechRecognitionHandler(freeTalkModelImpl, 1));
                    freeTalkModelImpl.speechRecognizer.canceled.addEventListener(new SpeechRecognitionHandler(freeTalkModelImpl, 2));
                    freeTalkModelImpl.speechRecognizer.sessionStarted.addEventListener(new SessionStartedListener(2));
                    freeTalkModelImpl.speechRecognizer.sessionStopped.addEventListener(new SpeechRecognitionHandler(freeTalkModelImpl, 3));
                    // get() blocks this thread until continuous recognition has started, and a
                    // failure surfaces as an exception caught below; asrRunning is set only after
                    // a successful start.
                    freeTalkModelImpl.speechRecognizer.startContinuousRecognitionAsync().get();
                    freeTalkModelImpl.asrRunning = true;
                    LogUtil.logInfo("FreeTalkModelImplMs", "Continuous recognition started");
                    Context context3 = freeTalkModelImpl.context;
                    Intent intent3 = new Intent(context3, AudioRecordService.class);
                    context3.startService(intent3);
                    context3.bindService(intent3, freeTalkModelImpl.serviceConnection, 1);
                    // Recording starts here only when the service connection is already bound and
                    // the service reference is set.
                    if (!freeTalkModelImpl.serviceBound) {
                        return;
                    }
                    AudioRecordService audioRecordService3 = freeTalkModelImpl.recordService;
                    if (audioRecordService3 != null) {
                        audioRecordService3.startRecord();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error starting RTASR: "), "FreeTalkModelImplMs");
                    new StopRecognitionTask(freeTalkModelImpl, 0).run();
                    freeTalkModelImpl.asrRunning = false;
                    ErrorMsg errorMsg4 = new ErrorMsg("FreeTalkModelImplMs", -1, "Failed to start RTASR: " + e.getMessage());
                    LiveDataCallback errorCallback4 = freeTalkModelImpl.stateListener;
                    if (errorCallback4 != null) {
                        errorCallback4.onResult(errorMsg4);
                        return;
                    }
                    return;
                }
            case 18:
                RaasrModelImpl raasrModelImpl = (RaasrModelImpl) this.receiver;
                Uri uri = (Uri) this.argument1;
                String str12 = (String) this.argument2;
                // The picked content is copied into a fixed file under the app's files directory,
                // so each call writes the same path.
                File copyUriToFile = FileUtils2.copyUriToFile(AppContext.context, uri, AppContext.context.getFilesDir() + RecordModeConstants.RecordFileAi);
                // A null or missing copy is only logged; the model is not called and no error
                // reaches a callback.
                if (copyUriToFile != null && copyUriToFile.exists()) {
                    raasrModelImpl.setLanguage(copyUriToFile.getAbsolutePath(), str12);
                    return;
                }
                LogUtil.logError("RAASRModelImplIf", "file is null");
                return;
            case 19:
                RaasrModelImpl2 raasrModelImpl2 = (RaasrModelImpl2) this.receiver;
                Uri uri2 = (Uri) this.argument1;
                String str13 = (String) this.argument2;
                File copyUriToFile2 = FileUtils2.copyUriToFile(AppContext.context, uri2, AppContext.context.getFilesDir() + RecordModeConstants.RecordFileAi);
                if (copyUriToFile2 != null && copyUriToFile2.exists()) {
                    // Same copy-then-call flow as kind 18, for the second model class.
                    raasrModelImpl2.setLanguage(copyUriToFile2.getAbsolutePath(), str13);
                    return;
                }
                LogUtil.logError("RAASRModelImplIf", "file is null");
                return;
            case 20:
                TtsCallbacksImpl ttsCallbacksImpl = (TtsCallbacksImpl) this.receiver;
                OnlineTTS onlineTTS = (OnlineTTS) this.argument1;
                String str14 = (String) this.argument2;
                // The engine is stopped before the end of playback is reported for the text passed
                // in argument2.
                onlineTTS.stop();
                ttsCallbacksImpl.owner.notifyPlayEnd(str14);
                LogUtil.logDebug("TTSModelImpl", "TTS end normal");
                // The playing flag is cleared before playNext is called, so the owner is idle when
                // the next queued item is looked up.
                ttsCallbacksImpl.owner.playing = false;
                ttsCallbacksImpl.owner.playNext();
                return;
            case 21:
                PlayerSession playerSession = ((PlayerHost) this.receiver).session;
                int sdkInt = BuildInfo.sdkInt;
                PlayerEventSource playerEventSource2 = playerSession.player.eventSource;
                // The event is stamped with the event source's current time and sent with the
                // fixed event id and action shown.
                playerEventSource2.sendEvent(playerEventSource2.currentEventTime(), 1010, new PlayerEventAction(15));
                return;
            case 22:
                EventDispatcher eventDispatcher = (EventDispatcher) this.receiver;
                SourceEventListener sourceEventListener = (SourceEventListener) this.argument1;
                LoadData loadData = (LoadData) this.argument2;
                // The listener receives the dispatcher's stored index and period id together with
                // the load data.
                sourceEventListener.onEvent(eventDispatcher.index, eventDispatcher.periodId, loadData);
                return;
            case 23:
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) this.receiver;
                // The released flag is read once here; argument1 runs when the processor is
                // released and argument2 when it is still live, never both.
                if (surfaceProcessor.released.get()) {
                    ((Runnable) this.argument1).run();
                    return;
                } else {
                    ((Runnable) this.argument2).run();
                    return;
                }
            case 24:
                SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) this.receiver;
                CaptureFlags captureFlags = (CaptureFlags) this.argument1;
                Map map = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.argument2;
                try {
                    // The flags are applied to the renderer; success completes the future with
                    // null, while a RuntimeException fails it, and other throwables escape run()
                    // and leave the completer unsettled.
                    surfaceProcessor2.renderer.apply(captureFlags);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            case 25:
                ((PermissionRequest2) this.receiver).handleEntry((OutputHandle) this.argument1, (Map.Entry) this.argument2);
                return;
            case 26:
                RendererHolder rendererHolder = (RendererHolder) this.receiver;
                CaptureFlags captureFlags2 = (CaptureFlags) this.argument1;
                Map map2 = Collections.EMPTY_MAP;
                Completer completer2 = (Completer) this.argument2;
                try {
                    // Same flag application and completer handling as kind 24, using the holder's
                    // renderer.
                    rendererHolder.renderer.apply(captureFlags2);
                    completer2.set(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.setException(e2);
                    return;
                }
            case 27:
                RendererHolder rendererHolder2 = (RendererHolder) this.receiver;
                // Chooses between the two Runnables by the holder's released field, mirroring kind
                // 23.
                if (rendererHolder2.released) {
                    ((Runnable) this.argument1).run();
                    return;
                } else {
                    ((Runnable) this.argument2).run();
                    return;
                }
            case 28:
                WorkProcessor workProcessor = (WorkProcessor) this.receiver;
                CallbackFuture processedFuture = (CallbackFuture) this.argument1;
                WorkRunner finishedRunner = (WorkRunner) this.argument2;
                // reschedule starts as true, so an interrupted or failed wait on the future is
                // reported as needing a reschedule.
                boolean reschedule = true;
                try {
                    // The future has already completed when this listener runs, so get() returns
                    // its Boolean without waiting.
                    reschedule = (Boolean) processedFuture.delegate.get();
                } catch (InterruptedException | ExecutionException e3) {
                    // a failed or interrupted wait keeps the work scheduled again
                }
                // Runner removal and listener notification happen under the processor lock so they
                // do not interleave with the default branch registering a runner.
                synchronized (workProcessor.lock) {
                    GenerationalId finishedId = WorkIds.generationalIdOf(finishedRunner.workSpec);
                    String finishedSpecId = finishedId.workSpecId;
                    // The runner is removed only if it is still the one stored for this id, so a
                    // newer runner registered for the same id is left in place.
                    if (workProcessor.getWorkRunner(finishedSpecId) == finishedRunner) {
                        workProcessor.removeWorkRunner(finishedSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + finishedSpecId + " executed; reschedule = " + reschedule);
                    // Every execution listener is told the id and the reschedule decision while
                    // the lock is still held.
                    Iterator it = workProcessor.listeners.iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(finishedId, reschedule);
                    }
                }
                return;
            default:
                // Starts a queued unit of work: it loads its WorkSpec, rejects stale or duplicate
                // starts, then builds a WorkRunner, launches it and records it under the work spec
                // id.
                TaggedHolder taggedHolder = (TaggedHolder) this.receiver;
                StartToken startToken = (StartToken) this.argument1;
                DeviceManager2 workInfo = (DeviceManager2) this.argument2;
                WorkProcessor scheduler = (WorkProcessor) taggedHolder.first;
                GenerationalId workId = startToken.id;
                String workSpecId = workId.workSpecId;
                ArrayList arrayList3 = new ArrayList();
                // The transaction returns the WorkSpec for the id and also fills arrayList3, which
                // is later passed to the runner builder.
                WorkSpec workSpec = (WorkSpec) scheduler.workDatabase.runInTransaction(new com.airbnb.lottie.j_2(scheduler, arrayList3, workSpecId));
                // A missing WorkSpec is reported as not run, and no runner or token is recorded.
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workId);
                    scheduler.reportNotRun(workId);
                    return;
                }
                Object obj2 = scheduler.lock;
                synchronized (obj2) {
                    boolean alreadyEnqueued;
                    // The enqueued check uses the same lock already held above; Java monitors are
                    // reentrant, so the nested block does not deadlock.
                    synchronized (scheduler.lock) {
                        alreadyEnqueued = scheduler.getWorkRunner(workSpecId) != null;
                    }
                    // For an id that already has a runner, a token of the same generation is added
                    // to the existing set and nothing new is started; a different generation is
                    // reported as not run.
                    if (alreadyEnqueued) {
                        Set set = (Set) scheduler.startTokens.get(workSpecId);
                        // The generation is read from the set's first token, so this relies on the
                        // set for an enqueued id holding at least one token.
                        if (((StartToken) set.iterator().next()).id.generation == workId.generation) {
                            set.add(startToken);
                            WorkLogger.get().debug(WorkProcessor.TAG, "Work " + workId + " is already enqueued for processing");
                        } else {
                            scheduler.reportNotRun(workId);
                        }
                        return;
                    }
                    // The stored WorkSpec must have the same generation as the requested id; a
                    // mismatch means the start request is stale and it is reported as not run.
                    if (workSpec.getGeneration() != workId.generation) {
                        scheduler.reportNotRun(workId);
                        return;
                    }
                    com.google.android.material.datepicker.d_2 runnerBuilder = new com.google.android.material.datepicker.d_2(scheduler.context, scheduler.configuration, scheduler.taskExecutor, scheduler, scheduler.workDatabase, workSpec, arrayList3);
                    if (workInfo != null) {
                        // The optional DeviceManager2 argument is put on the builder only when it
                        // is non-null.
                        runnerBuilder.h_2 = workInfo;
                    }
                    WorkRunner workRunner = new WorkRunner(runnerBuilder);
                    // The runner's work is launched as a coroutine on its task executor's
                    // dispatcher, with a fresh job, default start mode and a WorkRunBlock for this
                    // runner.
                    CoroutineContext coroutineContext = ((Dispatcher) workRunner.workTaskExecutor.dispatcher).plus(JobFactory.newJob());
                    WorkRunBlock runBlock = new WorkRunBlock(workRunner, null, 1);
                    StartMode startMode = StartMode.DEFAULT;
                    CallbackFuture runFuture = FutureLauncher.launch(new SportModePickListener(coroutineContext, startMode, runBlock));
                    // A kind 28 instance of this class is added as the future's listener on the
                    // main executor, so completion removes this runner and informs execution
                    // listeners.
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(28, scheduler, runFuture, workRunner);
                    MainExecutor mainExecutor = (MainExecutor) scheduler.taskExecutor.mainExecutor;
                    runFuture.delegate.addListener(dispatchRunnable, mainExecutor);
                    // The runner and a new token set are stored while the lock is held; a
                    // completion callback on another thread blocks on the same lock until both
                    // entries are in place.
                    scheduler.enqueuedWork.put(workSpecId, workRunner);
                    HashSet hashSet = new HashSet();
                    hashSet.add(startToken);
                    scheduler.startTokens.put(workSpecId, hashSet);
                }
                // The processing message is logged after the lock is released, and only when a new
                // runner was started.
                WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + workId);
                return;
        }

    }
}
