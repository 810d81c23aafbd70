/*
 * Starts and pauses a recognition session by queuing OverseaAsrRunnable tasks on a single-thread
 * executor: 1 starts it and 0 pauses it. The running flag keeps a second start from being queued.
 * The setters store the result and dialog callbacks, and onClean shuts the executor down and
 * finishes the encoder.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

import app.audio.AudioRecorder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioRecognizerModelImpl implements AiCallModel {
    public final AudioRecorder timer = new AudioRecorder();
    /**
     * startRecognition sets this before queuing the start task, and any further start returns
     * while it is still set.
     */
    public volatile boolean running = false;

    /**
     * Start and pause tasks run on this single thread in the order they are queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();


    public ASR asrEngine;
    public ValueCallback listener;
    public VoiceResultCallback resultDialog;
    public final AudioEncoder audioEncoder = new AudioEncoder(5, 7);


    @Override
    public boolean isRecording() {
        return running;
    }

    @Override
    public void setCallbacks(ValueCallback callback) {
        this.listener = callback;
    }

    @Override
    public void pauseCall() {
        executor.execute(new OverseaAsrRunnable(this, 0));
    }


    @Override
    public void setDialogListener(VoiceResultCallback nextCallback) {
        this.resultDialog = nextCallback;
    }

    @Override
    public void startRecognition() {
        if (running) return;
        running = true;
        executor.execute(new OverseaAsrRunnable(this, 1));
    }

    @Override
    public void onClean() {
        // Tasks already queued still run after shutdown, but new ones are rejected.
        executor.shutdown();
        audioEncoder.finish();
    }

}
