/*
 * Runs one start or stop step for AudioRecognizerModelImpl, chosen by action. Action 0 stops the
 * recorder and the ASR engine. Any other value builds and starts a new engine, then the recorder.
 * The task writes the model's fields directly, clearing running on stop and on a failed start.
 */
package com.selviro.ai.model;

import app.audio.AudioRecorder;
import app.callback2.CallbackDispatcher3;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

public final class OverseaAsrRunnable implements Runnable {
    /**
     * 0 means stop; every other value is treated as start.
     */
    public final int action;
    public final AudioRecognizerModelImpl model;

    public OverseaAsrRunnable(AudioRecognizerModelImpl audioRecognizerModelImpl, int action) {
        this.action = action;
        this.model = audioRecognizerModelImpl;
    }

    @Override
    public final void run() {
        ErrorMsg errorMsg;
        switch (this.action) {
            case 0: {
                AudioRecognizerModelImpl audioRecognizerModelImpl = this.model;
                audioRecognizerModelImpl.timer.recording = false;
                ASR asr = audioRecognizerModelImpl.asrEngine;
                // asrEngine is still null if no start has run, hence the check.
                if (asr != null) {
                    asr.stop(true);
                }
                audioRecognizerModelImpl.running = false;
                return;
            }
            default: {
                AudioRecognizerModelImpl audioRecognizerModelImpl = this.model;
                // A fresh engine is created on every start, replacing any previous one. Its
                // results go to an AsrResultCallback bound to the same model.
                audioRecognizerModelImpl.asrEngine = new ASR("mq_cbm", "iat", "mandarin");
                audioRecognizerModelImpl.asrEngine.registerCallbacks(new AsrResultCallback(audioRecognizerModelImpl));
                // The audio is described as mono, 16 kHz, 16-bit, speex-wb encoded.
                AudioAttributes audioAttrs = new AudioAttributes();
                audioAttrs.setChannels(1);
                audioAttrs.setEncoding("speex-wb");
                audioAttrs.setSampleRate(16000);
                audioAttrs.setBitdepth(16);
                audioRecognizerModelImpl.asrEngine.vgap(1000);
                audioRecognizerModelImpl.asrEngine.vadEos(60000);
                int start = audioRecognizerModelImpl.asrEngine.start(audioAttrs, "ASRModelImplIfOversea");
                a0_2.n(start, "asr.arun ret:", "ASRModelImplIfOversea");
                // A nonzero return means the engine did not start. running is cleared, an ErrorMsg
                // with code -1 goes to resultDialog if one is set, and the recorder is never
                // started.
                if (start != 0) {
                    audioRecognizerModelImpl.running = false;
                    errorMsg = new ErrorMsg("ASRModelImplIfOversea", -1, a0_2.e(start, "run error:"));
                    VoiceResultCallback voiceResultCallback = audioRecognizerModelImpl.resultDialog;
                    if (voiceResultCallback != null) {
                        voiceResultCallback.onResult(errorMsg);
                        return;
                    }
                    return;
                } else {
                    // The recorder gets its listener and starts capturing only after the engine
                    // started successfully.
                    AudioRecorder audioRecorder = audioRecognizerModelImpl.timer;
                    audioRecorder.listener = new CallbackDispatcher3(8, audioRecognizerModelImpl);
                    audioRecorder.startRecording();
                    return;
                }
            }
        }
    }
}
