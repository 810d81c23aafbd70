/*
 * Runnable that stops or starts speech recognition for the TtsModelImpl it holds, chosen by mode:
 * 0 stops, and any other value starts. Starting builds an ASR session, stores it on the model,
 * registers AsrResultCallbacks, starts it, and then routes recorder audio through a dispatcher.
 * Stopping clears the recorder's flag, stops the stored session and clears playing. The model's
 * engine field is used as the AudioRecorder and pendingRequests as the ASR session, so start and
 * stop tasks must run against the same model.
 */
package com.selviro.ai.model;

import app.callback2.CallbackDispatcher4;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.umeng.analytics.pro.AnalyticsLogger;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.dialog.VoiceResultCallback;
import app.audio.AudioRecorder;

public final class AsrControlTask implements Runnable {
    public final int mode;

    public final TtsModelImpl model;

    public AsrControlTask(TtsModelImpl model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // stop recording and the running recognition
                TtsModelImpl ttsModelImpl = this.model;
                ((AudioRecorder) ttsModelImpl.engine).recording = false;
                // pendingRequests stays null until a start task has stored a session, so a stop
                // that runs first only clears the two flags.
                ASR asr = (ASR) ttsModelImpl.pendingRequests;
                if (asr != null) {
                    asr.stop(true);
                }
                ttsModelImpl.playing = false;
                break;
            default:
                TtsModelImpl ttsModelImpl2 = this.model;
                ASR newAsr = new ASR("mul_cn", "slm", "mandarin");
                // The session is stored before start because the start call below and any later
                // stop task read it back from this field.
                ttsModelImpl2.pendingRequests = newAsr;
                newAsr.registerCallbacks(new AsrResultCallbacks(ttsModelImpl2));
                AudioAttributes audioAttributes = new AudioAttributes();
                int ret = ((ASR) ttsModelImpl2.pendingRequests).start(audioAttributes, "ASRModelImplIf");
                AnalyticsLogger.logCode(ret, "asr.arun ret:", "ASRModelImplIf");
                // Only a zero return from start counts as success, and only then does recording
                // begin.
                if (ret == 0) {
                    AudioRecorder recorder = (AudioRecorder) ttsModelImpl2.engine;
                    // The listener is attached before startRecording so it is already in place
                    // when captured audio starts arriving.
                    recorder.listener = new CallbackDispatcher4(13, ttsModelImpl2);
                    recorder.startRecording();
                    break;
                } else {
                    // On failure playing is cleared and an ErrorMsg with code -1 and the formatted
                    // return value goes to the model's callbacks; with none set, the error is
                    // dropped.
                    ttsModelImpl2.playing = false;
                    ErrorMsg msg = new ErrorMsg("ASRModelImplIf", -1, AnalyticsLogger.formatCode(ret, "run error:"));
                    VoiceResultCallback resultCallback = (VoiceResultCallback) ttsModelImpl2.callbacks;
                    if (resultCallback != null) {
                        resultCallback.onResult(msg);
                    }
                    return;
                }
        }
    }
}
