/*
 * Runs a real-time speech recognition session and the audio recording service around it, passing
 * results to callers through ResultCallback listeners. startRecognition records its arguments,
 * sets running and hands a ModelStartTask to a single-thread executor; stopRecognition queues a
 * RecordingRunnable with argument 0 on the same executor, so start and stop run in the order they
 * were asked for. startTimer runs a RecordingRunnable with argument 1 once a second on a separate
 * scheduled executor, and pause and restart stop and restart that timer. Recognition results reach
 * resultListener through notifyResult, called by RtasrResultCallback, which also shares running,
 * role, pid and lastData with this class. onClean tears everything down and leaves the executor
 * unusable.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.picture.AppContext;
import app.audio.AudioFocusHelper;
import util.Logger2;

/**
 * RTASR语音识别采集模块
 * 基于iFlytek ValdaTor SDK
 */
public final class RecordModel implements RtasrModel {
    /**
     * The only listener notifyResult calls; onClean sets it to null, after which results are
     * dropped.
     */
    public ResultCallback resultListener;

    public final Context context;

    /**
     * Set by startRecognition and cleared by the recognition callbacks on error; volatile because
     * it is read and written from more than one thread.
     */
    public volatile boolean running;

    /**
     * Set by pause, cleared by restart and startRecognition; isStopped reports it.
     */
    public volatile boolean stopped;

    /**
     * tag, srcLanguage, dstLanguage and isCantonese are kept so restart can start recognition
     * again with the same arguments.
     */
    public String tag;  
    /**
     * RtasrResultCallback reads a speaker role from the raw result only while this is true;
     * release sets it and nothing here clears it.
     */
    public boolean needRole;
    /**
     * Id of the sentence in progress, assigned by RtasrResultCallback; cleared on each start so
     * the first sentence gets a new id.
     */
    public String pid;

    public ResultCallback textListener;
    public ResultCallback statusListener;
    /**
     * setTranslationListener stores its argument in volumeListener.
     */
    public ResultCallback volumeListener;

    /**
     * The last result with status 2, so a later final translation can reuse that sentence's pid.
     */
    public RTASRData lastData;

    /**
     * Built at construction from AppContext.context, so that context must already be set when a
     * RecordModel is created.
     */
    public String pcmPath = AppContext.context.getCacheDir() + File.separator + "temp_record_audio.pcm";
    public FileOutputStream pcmStream;

    /**
     * Used by RtasrResultCallback to translate finished sentences for Cantonese language pairs.
     */
    public final Translator2 translator = new Translator2(0);

    public AudioRecordService audioService;
    /**
     * Single thread, so start and stop tasks run one at a time in submission order. After onClean
     * shuts it down, stopRecognition does nothing and a new startRecognition would be rejected by
     * execute.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean serviceBound = false;
    public ScheduledExecutorService timer;

    public long startTime;
    public long elapsedTime;
    public long lastResumeTime;

    public String srcLanguage;
    public String dstLanguage;
    public boolean isCantonese;
    public int role = 0;

    public RTASR rtasr;

    /**
     * The connection onClean unbinds while serviceBound is true.
     */
    public final androidx.room.v serviceConnection = new androidx.room.v(10, this);

    public RecordModel() {
        this.context = AppContext.context;
    }

    @Override
    public boolean isSupported() {
        // Always false for this model.
        return false;
    }

    @Override
    public void onClean() {
        // The stop task is queued before the executor is shut down further below; shutdown still
        // runs tasks that are already queued, so the stop still takes effect.
        stopRecognition();
        if (this.timer != null && !this.timer.isShutdown()) {
            this.timer.shutdown();
        }
        this.executor.shutdown();
        this.resultListener = null;
        AudioFocusHelper.abandonAudioFocus(AppContext.context);
        role = 0;
        // Unbinding a connection that is not bound throws IllegalArgumentException, hence the flag
        // check; the service is stopped either way.
        if (this.serviceBound) {
            this.context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        this.context.stopService(new Intent(this.context, AudioRecordService.class));
    }

    // ==================== RtasrModel 接口实现 ====================

    @Override
    public void setResultListener(ResultCallback resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void setTranslationListener(ResultCallback volumeListener) {
        this.volumeListener = volumeListener;
    }

    @Override
    public void setStateListener(ResultCallback statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void setPcmPath(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    @Override
    public void setPartialListener(ResultCallback textListener) {
        this.textListener = textListener;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public long getDuration() {
        return this.elapsedTime;
    }

    @Override
    public boolean isStopped() {
        return this.stopped;
    }

    @Override
    public boolean isRecording() {
        return this.serviceBound && this.audioService != null && this.audioService.isRecording();
    }

    @Override
    public void startDefault(String src) {
        startRecognition("RecordViewModel", src, false, "");
    }

    @Override
    public void stopRecognition() {
        if (this.executor != null && !this.executor.isShutdown()) {
            // Queued behind any start task still pending, so a stop right after a start runs after
            // it.
            this.executor.execute(new RecordingRunnable(this, 0));
        }
    }

    @Override
    public void requestStop() {
        // Only pauses: stopped is set and the timer ends, while running and the recognition
        // session stay as they are.
        pause();
    }

    public void pause() {
        this.stopped = true;
        if (this.timer != null && !this.timer.isShutdown()) {
            this.timer.shutdown();
        }
    }

    @Override
    public void restart() {
        this.stopped = false;
        // If the session is still running only the one-second timer is restarted; otherwise a full
        // start runs with the arguments remembered from the last start.
        this.lastResumeTime = System.currentTimeMillis();
        if (this.running) {
            startTimer();
        } else {
            startRecognition(this.tag, this.srcLanguage, this.isCantonese, this.dstLanguage);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // 预留接口
    }

    @Override
    public void release() {
        // Turns on speaker-role parsing in RtasrResultCallback.
        this.needRole = true;
    }

    @Override
    public synchronized void startRecognition(String tag, String src, boolean isCantonese, String dst) {
        // synchronized plus this check makes a second start a no-op until running has been
        // cleared, for example by an error callback.
        if (this.running) {
            return;
        }

        AudioFocusHelper.playNotificationSound(AppContext.context);

        this.tag = tag;
        this.srcLanguage = src;
        this.dstLanguage = dst;
        this.isCantonese = isCantonese;
        this.role = 0;
        this.running = true;
        this.stopped = false;
        this.pid = null;

        // elapsedTime is cleared only while startTime is still 0; once startTime is non-zero, a
        // new start keeps the earlier duration.
        if (this.startTime == 0) {
            this.elapsedTime = 0;
        }

        // The session is opened on the executor thread, not the caller's; running is already true,
        // so a repeated call returns early.
        this.executor.execute(new ModelStartTask(this, src, dst, isCantonese, tag));
    }

    public void startTimer() {
        // Only one timer ticks at a time; a shut-down executor cannot take new tasks, so a new
        // pool is built each time.
        if (this.timer != null && !this.timer.isShutdown()) {
            this.timer.shutdown();
        }
        this.timer = Executors.newScheduledThreadPool(1);
        // The first run is immediate; each later run starts one second after the previous run
        // finishes (fixed delay), so the ticks drift by the run time.
        this.timer.scheduleWithFixedDelay(new RecordingRunnable(this, 1), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Static and given the owner, so callbacks can call it with the model they hold; nothing is
     * sent while resultListener is null.
     */
    public static void notifyResult(RecordModel owner, RTASRData rtasrData) {
        Logger2.logDebug("RTASRModelImplIf", "notifyRTASRData " + rtasrData);
        if (owner.resultListener != null) {
            owner.resultListener.onResult(rtasrData);
        }
    }

    public void closePcmStream() {
        if (this.pcmStream == null) {
            return;
        }
        // The field is cleared only after a successful close; if close throws, the stream stays
        // set and the next call tries again.
        try {
            this.pcmStream.close();
            this.pcmStream = null;
            Logger2.logDebug("RTASRModelImplIf", "closePcmOutputStream");
        } catch (IOException e) {
            Logger2.logDebug("RTASRModelImplIf", "closePcmOutputStream error " + e.getMessage());
        }
    }

    // The translation callbacks post results under this name.
    public static void postData(RecordModel owner, RTASRData data) {
        notifyResult(owner, data);
    }
}
