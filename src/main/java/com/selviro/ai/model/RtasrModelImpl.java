/*
 * Runs real-time speech recognition with translation callbacks. startRecognition marks the session
 * started, enables and starts the chunk writer, saves its arguments and submits a ModelStartTask
 * to a single-thread record executor. stopRecognition queues a RecordTimerTask stop step on that
 * same executor. restart either starts a one-second timer task or, if nothing is started, replays
 * startRecognition with the saved arguments. onClean stops recognition, shuts down all executors,
 * releases the encoder and chunk writer, and unbinds and stops AudioRecordService.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;

import app.picture.AppContext;
import app.audio.AudioChunkWriter;
import app.audio.AudioFocusHelper;
import app.audio.AudioRecorder;
import app.audio.LogUtil;

import com.iflytek.sparkchain.core.ast.AST;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * RTASR语音识别模型实现
 */
public final class RtasrModelImpl implements RtasrModel {
    
    public AST astEngine;                                                                    // AST引擎实例
    public final Context context;                                                            // 应用上下文
    public final AudioChunkWriter chunkWriter;
    public FileOutputStream pcmStream;                                                                        // PCM文件输出流
    public AudioRecordService recordService;                                                 // 音频录制服务
    public final androidx.room.v serviceConnection;               // 服务连接回调
    /**
     * Starts on, so translated speech is played; setPaused is the only method here that changes
     * it.
     */
    public boolean autoPlay = true;                                                           // 自动播放标志
    public final boolean enabled = true;
    /**
     * A true value makes startRecognition return at once; isRunning reports it.
     */
    public volatile boolean started = false;                                                          // 启动状态标志
    /**
     * requestStop sets it; startRecognition and restart clear it; isStopped reports it.
     */
    public volatile boolean stopping = false;                                                // 停止状态标志
    /**
     * Null until the first startTimer, which replaces it on each call. requestStop and onClean
     * shut it down.
     */
    public ScheduledExecutorService timerExecutor;                                           // 定时器执行器
    /**
     * Single thread, so start and stop tasks run one at a time in the order they were submitted.
     */
    public final ExecutorService recordExecutor;                                             // 录制线程池
    public final ExecutorService workExecutor;                                               // 工作线程池
    public ResultCallback resultCallback;                                              // 结果回调监听器
    /**
     * Set by setPartialListener.
     */
    public ResultCallback finishCallback;
    /**
     * Set by setTranslationListener.
     */
    public ResultCallback progressCallback;
    /**
     * Set by setStateListener.
     */
    public ResultCallback errorCallback;
    /**
     * restart sets it to the current time.
     */
    public long startTime;                                                                   // 开始时间
    public final Translator2 audioBuffer;
    public RTASRData lastData;//上一条数据
    /**
     * getDuration returns this value directly.
     */
    public long lastResultTime;
    public String language;//原始语种
    public boolean silenceDetect;
    public final AudioEncoder encoder;
    public String pcmPath;
    /**
     * Serves as the bound state of AudioRecordService. startRecognition reads the recorder's
     * session id only while it is true, and onClean unbinds only while it is true.
     */
    public boolean recording;
    /**
     * tag, language, silenceDetect and sessionTag keep the last startRecognition arguments, so
     * restart can pass them back in the same order.
     */
    public String tag;
    public String sessionTag;

    /**
     * 构造函数
     * 初始化所有必要的组件和线程池
     */
    public RtasrModelImpl() {
        // Default PCM file in the app cache directory; setPcmPath replaces it.
        this.pcmPath = AppContext.context.getCacheDir() + File.separator + "temp_record_audio.pcm";
        this.recording = false;
        this.serviceConnection = new androidx.room.v(9, this);
        this.context = AppContext.context;
        this.audioBuffer = new Translator2(0);
        this.recordExecutor = Executors.newSingleThreadExecutor();
        this.workExecutor = Executors.newSingleThreadExecutor();
        this.autoPlay = true;
        this.encoder = new AudioEncoder(3, 8);
        this.chunkWriter = new AudioChunkWriter();
    }

    @Override
    public final void stopRecognition() {
        ExecutorService service = recordExecutor;
        if (service != null && !service.isShutdown()) {
            // Queued behind any pending start task on the same thread, so a stop issued right
            // after a start runs after it. The isShutdown check skips the call after onClean,
            // where execute would throw RejectedExecutionException.
            service.execute(new RecordTimerTask(this, 0));
        }
    }

    @Override
    public final boolean isRecording() {
        // All three must hold: the bound flag, a service reference and the service's own recording
        // state.
        return this.recording && recordService != null && recordService.isRecording();
    }

    @Override
    public final void requestStop() {
        stopping = true;
        ExecutorService executor = timerExecutor;
        if (executor != null && !executor.isShutdown()) {
            // shutdown cancels further runs of the periodic timer task, but a tick already running
            // is allowed to finish.
            executor.shutdown();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setPaused(boolean isPaused) {
        // Stores the argument unchanged, so setPaused(true) sets autoPlay to true.
        this.autoPlay = isPaused;
    }

    @Override
    public final long getDuration() {
        return lastResultTime;
    }

    @Override
    public final synchronized void startRecognition(String languageCode, String currentLanguage, boolean isAutoDetect, String mode) {
        if (started) {
            return;
        }
        AudioFocusHelper.playNotificationSound(AppContext.context);
        this.chunkWriter.enabled = true;
        if (this.recording && recordService != null) {
            AudioRecorder audioRecorder = recordService.recorder;
            // Stays 0 when the recorder or its AudioRecord is missing.
            int sessionId = 0;
            if (audioRecorder != null) {
                AudioRecord audioRecord = audioRecorder.audioRecord;
                if (audioRecord != null) {
                    sessionId = audioRecord.getAudioSessionId();
                }
            }
            this.chunkWriter.audioSessionId = sessionId;
        }
        this.chunkWriter.start();
        this.language = currentLanguage;
        this.sessionTag = mode;
        this.silenceDetect = isAutoDetect;
        this.tag = languageCode;
        // Set before the start task runs, so a repeat call returns at the guard even while the
        // engine is still starting.
        this.started = true;
        this.stopping = false;
        // The engine start runs on the record executor instead of the caller's thread.
        this.recordExecutor.execute(new ModelStartTask(
                this, languageCode, currentLanguage, mode, isAutoDetect, 0));
    }

    @Override
    public final boolean isRunning() {
        return this.started;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void setResultListener(ResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public final void setPcmPath(String path) {
        this.pcmPath = path;
    }

    @Override
    public final void setPartialListener(ResultCallback callback) {
        this.finishCallback = callback;
    }

    @Override
    public final void setTranslationListener(ResultCallback callback) {
        this.progressCallback = callback;
    }

    @Override
    public final boolean isStopped() {
        return this.stopping;
    }

    @Override
    public final void startDefault(String languageCode) {
        // The given code becomes currentLanguage, the first argument is a fixed tag, and
        // auto-detect is off.
        startRecognition("RecordViewModel", languageCode, false, "");
    }

    @Override
    public final void onClean() {
        // The stop task is queued before recordExecutor is shut down below. shutdown still runs
        // tasks already queued, so the stop is not lost.
        stopRecognition();
        ExecutorService executorService = timerExecutor;
        if (executorService != null && !executorService.isShutdown()) {
            timerExecutor.shutdown();
        }
        recordExecutor.shutdown();
        workExecutor.shutdown();
        // Only resultCallback is cleared; after this, notifyResult delivers nothing.
        resultCallback = null;
        AudioFocusHelper.abandonAudioFocus(AppContext.context);
        encoder.finish();
        this.chunkWriter.release();
        // Guarded by the bound flag, because unbinding a connection that is not bound throws.
        if (this.recording) {
            context.unbindService(serviceConnection);
            this.recording = false;
        }
        // Called even when nothing was bound, since a started service outlives unbinding.
        context.stopService(new Intent(context, AudioRecordService.class));
    }

    @Override
    public final void setStateListener(ResultCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public final void restart() {
        stopping = false;
        startTime = System.currentTimeMillis();
        // If recognition is already started, only the timer is restarted; otherwise a full start
        // is replayed with the saved arguments. Either way startTime is reset above.
        if (started) {
            startTimer();
        } else {
            startRecognition(this.tag, this.language, this.silenceDetect, this.sessionTag);
        }
    }

    /**
     * 启动定时器
     * 设置每秒执行一次的定时任务
     */
    public final void startTimer() {
        // Any earlier timer is shut down first, so only one ticking task exists at a time.
        ExecutorService service = timerExecutor;
        if (service != null && !service.isShutdown()) {
            timerExecutor.shutdown();
        }
        timerExecutor = Executors.newScheduledThreadPool(1);
        // 每秒执行一次
        timerExecutor.scheduleWithFixedDelay(
                new RecordTimerTask(this, 1),
                0,
                1,
                TimeUnit.SECONDS
        );
    }

    /**
     * 通知结果
     * 通过回调监听器发送识别结果
     * @param data 识别结果数据
     */
    public final void notifyResult(RTASRData data) {
        // Null data is dropped without a log line.
        if (data != null) {
            LogUtil.logDebug("RTASRModelImplAST", "notifyRTASRData " + data);
            ResultCallback callback = this.resultCallback;
            if (callback != null) {
                callback.onResult(data);
            }
        }
    }

    // The translation callbacks post results under this name.
    public final void postData(RTASRData data) {
        notifyResult(data);
    }
}
