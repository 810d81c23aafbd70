/*
 * Coordinates a free-talk translation session. translate records the source language, target
 * language and session id, then queues recognition work on a single-thread executor; the
 * recognizing flag rejects overlapping starts. TranslationAsrCallback reads and advances
 * resultIndex and sends each RTASRData through notifyData. isRunning depends on the bound
 * AudioRecordService. onClean queues start's task, shuts down both executors, finishes the
 * encoder, unbinds and stops the service.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.iflytek.sparkchain.core.asr.ASR;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.audio.LogUtil;
import app.dispatch.DispatchRunnable;
import app.picture.AppContext;

public final
class FreeTalkModelImplOversea
        implements TranslateModel {

    public final ExecutorService executor;

    public final Context context;

    public final Translator2 textBuffer;

    public final AudioEncoder encoder;

    public final androidx.room.v serviceConnection;

    public StreamResultHandler asrListener;

    public StreamResultHandler chatListener;

    public StreamResultHandler rtasrListener;

    public String sessionId;

    public String language;

    public String tranLanguage;

    /**
     * Written by translate and by TranslationAsrCallback. volatile makes each write visible to a
     * later read on any thread.
     */
    public volatile boolean recognizing;

    public LiveDataCallback callback;

    public AudioRecordService recordService;

    public boolean bound;

    public ScheduledExecutorService scheduler;

    @SuppressWarnings("FieldCanBeLocal")
    public ASR asr;

    /**
     * Number of transcriptions already handled in the current recognition. translate resets it to
     * 0 and TranslationAsrCallback advances it, so each transcription is processed once.
     */
    public int resultIndex;

    public FreeTalkModelImplOversea() {
        this.bound = false;

        this.serviceConnection = new androidx.room.v(7, this);
        this.context = AppContext.context;
        this.textBuffer = new Translator2(1);
        this.executor = Executors.newSingleThreadExecutor();
        this.encoder = new AudioEncoder(5, 7);
    }

    /**
     * Results go to rtasrListener, the handler set through setErrorCallback. With no handler
     * registered, the data is only logged.
     */
    public static void notifyData(FreeTalkModelImplOversea owner, final RTASRData data) {

        LogUtil.logDebug("FreeTalkModelImplIfOversea", "notifyRTASRData " + data);

        if (owner.rtasrListener != null) {
            owner.rtasrListener.handleResult(data);
        }
    }

    @Override
    public final void start() {

        // Queued on the same single-thread executor as translate's task, so the two run in the
        // order they were submitted.
        this.executor.execute(new AsrStopRunnable(this, 0));
    }

    @Override
    public final boolean isRunning() {
        return this.bound && this.recordService != null && this.recordService.isRecording();
    }

    @Override
    public final void setCallback(final LiveDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void setResultCallback(final StreamResultHandler callback) {
        this.asrListener = callback;
    }

    @Override
    public final void setErrorCallback(final StreamResultHandler callback) {
        this.rtasrListener = callback;
    }

    @Override
    public final void setStateCallback(final StreamResultHandler callback) {
        this.chatListener = callback;
    }

    @Override
    public final synchronized void translate(String sessionId, String language, String tranLanguage) {

        // Calls made while a recognition is in progress are ignored, together with their new
        // languages and session id.
        if (this.recognizing) {
            return;
        }

        this.language = language;
        this.tranLanguage = tranLanguage;
        this.sessionId = sessionId;

        this.recognizing = true;

        this.resultIndex = 0;

        this.executor.execute(new DispatchRunnable(16, this, language, tranLanguage));
    }

    @Override
    public final void onClean() {
        // The task queued by start still runs: ExecutorService.shutdown below lets tasks already
        // submitted finish and refuses new ones.
        this.start();

        if (this.scheduler != null && !this.scheduler.isShutdown()) {
            this.scheduler.shutdown();
        }

        this.executor.shutdown();

        this.textBuffer.getClass();

        this.encoder.finish();
        // Unbinding only when bound avoids calling unbindService on a connection that is not
        // registered, which throws IllegalArgumentException.
        if (this.bound) {
            this.context.unbindService(this.serviceConnection);

            this.bound = false;
        }
        // The service is stopped even if it was never bound.
        this.context.stopService(new Intent(this.context, AudioRecordService.class));
    }
}
