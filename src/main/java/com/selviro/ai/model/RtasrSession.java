/*
 * Drives a free-talk recognition and translation session whose state is shared with
 * FreeTalkAsrListener. translate stores the three language codes, marks the session running,
 * resets segmentIndex and queues a DispatchRunnable, while start queues an AsrStopTask. Both tasks
 * run on one single-thread worker in submission order. The listener reads segmentIndex and the
 * languages, emits records through notifyRtasrData and clears running before restarting.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import app.picture.AppContext;
import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;
import app.dispatch.DispatchRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.audio.LogUtil;

/**
 * 免费语音翻译实现类。
 *
 *   - onClean() 中停止服务、解绑、并释放所有资源。
 */
public final class RtasrSession implements TranslateModel {

    private static final String TAG_MODELIMPLIF = "FreeTalkModelImplIf";

    public final Context context;
    public final ExecutorService worker;
    public ScheduledExecutorService scheduler;

    public ASR asr;
    public StreamResultHandler rtasrListener;
    public StreamResultHandler textListener;
    public StreamResultHandler statusListener;
    /**
     * Set by translate and cleared by FreeTalkAsrListener when a pass ends or fails. It is
     * volatile so that writes from other threads are seen by translate's check.
     */
    public volatile boolean running;
    public AudioRecordService audioService;
    public boolean bound = false;
    /**
     * 错误回调
     */
    public LiveDataCallback errorListener;
    public String sourceLanguage;
    public String language;
    public String targetLanguage;
    public final Translator2 sessionLock = new Translator2(0);
    /**
     * Index of the next transcription FreeTalkAsrListener reads; translate resets it to 0.
     */
    public int segmentIndex;

    /**
     * 录音服务连接的回调
     */
    public final androidx.room.v serviceConnection = new androidx.room.v(5, this);

    /**
     * 通知转写数据产生（回调给外部监听器）
     */
    public static void notifyRtasrData(RtasrSession session, RTASRData rtasrData) {
        LogUtil.logDebug(TAG_MODELIMPLIF,"notifyRTASRData " + rtasrData);
        if (session.rtasrListener != null) {
            session.rtasrListener.handleResult(rtasrData);
        }
    }

    public RtasrSession() {
        context = AppContext.context;
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean isRunning() {
        // Reports the recording service state, not the running flag: true only while the service
        // is bound and recording.
        return bound && audioService != null && audioService.isRecording();
    }

    @Override
    public void setCallback(LiveDataCallback listener) {
        this.errorListener = listener;
    }

    @Override
    public void setResultCallback(StreamResultHandler listener) {
        this.textListener = listener;
    }

    @Override
    public void setErrorCallback(StreamResultHandler listener) {
        // The listener set here receives every RTASRData passed to notifyRtasrData.
        this.rtasrListener = listener;
    }

    @Override
    public void setStateCallback(StreamResultHandler listener) {
        this.statusListener = listener;
    }

    @Override
    public void start() {
        AsrStopTask asrStopTask = new AsrStopTask(this, 0);
        worker.execute(asrStopTask);
    }

    /**
     * 开始翻译
     */
    @Override
    public void translate(String language, String targetLanguage, String sourceLanguage) {
        // While running, calls are ignored and the stored languages stay unchanged.
        synchronized (this) {
            if (running) {
                return;
            }
            this.targetLanguage = targetLanguage;
            this.sourceLanguage = sourceLanguage;
            this.language = language;
            running = true;
            segmentIndex = 0;
            // The task gets the target and source codes but not language, and runs on the single
            // worker after any task queued earlier.
            DispatchRunnable task = new DispatchRunnable(15, this, targetLanguage, sourceLanguage);
            worker.execute(task);
        }
    }

    @Override
    public void onClean() {
        // start() queues its task before the worker is shut down; shutdown still runs tasks
        // already queued but rejects new ones.
        start();
        // 1. 关闭定时器
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        // 2. 关闭线程池
        worker.shutdown();

        sessionLock.getClass();

        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        // The service is stopped even when it was not bound.
        context.stopService(new Intent(context, AudioRecordService.class));

    }
}
