/*
 * Runnable that performs one of three operations on an MsAstRtasrModelImpl, chosen by action.
 * Action 0 stops TTS playback and gives up audio focus. Action 1 stops the whole real-time session
 * and releases the speech SDK objects. Any other value adds the elapsed time to the running
 * duration and reports it. The task has no state of its own: it reads and writes the model's
 * fields directly, including ready, durationMillis, startTime, running and the SDK object
 * references.
 */
package com.selviro.ai.model;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.selviro.ai.service.AudioRecordService;

import java.util.concurrent.ExecutorService;

import app.audio.AudioChunkWriter;
import app.audio.LogUtil;

public final class RtasrMsAstTask implements Runnable {

    public final int action;

    public final MsAstRtasrModelImpl model;

    public RtasrMsAstTask(MsAstRtasrModelImpl msAstRtasrModelImpl, int action) {
        this.action = action;
        this.model = msAstRtasrModelImpl;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MsAstRtasrModelImpl ttsModel = this.model;
                // Runs only while ready is true and clears it first, so running the task twice
                // stops playback once.
                if (ttsModel.ready) {
                    ttsModel.ready = false;
                    AudioChunkWriter audioChunkWriter = ttsModel.syncLock;
                    if (audioChunkWriter != null) {
                        audioChunkWriter.stop();
                        LogUtil.logDebug("RTASRModelImplMsAST", "TTS AudioPlayer stopped");
                    }
                    AudioManager audioManager = ttsModel.audioManager;
                    // Focus is abandoned only when both the audio manager and a focus request
                    // exist. Otherwise the task returns after stopping the player.
                    if (audioManager == null) {
                        return;
                    }
                    AudioFocusRequest audioFocusRequest = ttsModel.audioFocusRequest;
                    if (audioFocusRequest == null) {
                        return;
                    }
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    // Cleared after abandoning, so focus is never abandoned twice with the same
                    // request.
                    ttsModel.audioFocusRequest = null;
                    LogUtil.logDebug("RTASRModelImplMsAST", "Audio focus abandoned");
                    return;
                }
                return;
            case 1:
                MsAstRtasrModelImpl stopModel = this.model;
                // The model's scheduler is shut down before the counters are reset, so it accepts
                // no new tasks.
                ExecutorService executorService = stopModel.scheduler;
                if (executorService != null && !executorService.isShutdown()) {
                    stopModel.scheduler.shutdown();
                }
                // The duration is reset and the listener receives 0, so the displayed time starts
                // over.
                stopModel.durationMillis = 0L;
                ResultCallback resultCallback = stopModel.translationListener;
                if (resultCallback != null) {
                    resultCallback.onResult(0L);
                }
                AudioRecordService audioRecordService;
                // With a bound record service, that service stops recording. Otherwise the model
                // closes its own PCM output stream.
                if (stopModel.serviceBound && (audioRecordService = stopModel.recordService) != null) {
                    audioRecordService.stopRecording();
                } else {
                    stopModel.closePcmOutputStream();
                }
                stopModel.running = false;
                stopModel.pid = null;
                // Runs after running is cleared and pid is dropped.
                stopModel.flushPcmStream();
                TranslationRecognizer translationRecognizer = stopModel.recognizer;
                if (translationRecognizer != null) {
                    try {
                        // get() blocks until recognition has fully stopped before the recognizer
                        // is closed.
                        translationRecognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error stopping recognition: "), "RTASRModelImplMsAST");
                    }
                    try {
                        // Each release step has its own try, so one failure is logged without
                        // skipping the rest. The field is nulled either way.
                        stopModel.recognizer.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing recognizer: "), "RTASRModelImplMsAST");
                    }
                    stopModel.recognizer = null;
                }
                // The push stream and audio config are released after the recognizer that reads
                // from them.
                PushAudioInputStream pushAudioInputStream = stopModel.audioInputStream;
                if (pushAudioInputStream != null) {
                    try {
                        pushAudioInputStream.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing push stream: "), "RTASRModelImplMsAST");
                    }
                    stopModel.audioInputStream = null;
                }
                AudioConfig audioConfig = stopModel.audioConfig;
                if (audioConfig != null) {
                    try {
                        audioConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing audio config: "), "RTASRModelImplMsAST");
                    }
                    stopModel.audioConfig = null;
                }
                SpeechTranslationConfig speechTranslationConfig = stopModel.translationConfig;
                if (speechTranslationConfig != null) {
                    try {
                        speechTranslationConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error closing speech translation config: "), "RTASRModelImplMsAST");
                    }
                    stopModel.translationConfig = null;
                }
                // Called again whichever branch ran above.
                stopModel.closePcmOutputStream();
                LogUtil.logDebug("RTASRModelImplMsAST", "RTASR stopped");
                return;
            default:
                MsAstRtasrModelImpl timeModel = this.model;
                // Adds the time since startTime to the total and moves startTime to now, so the
                // next run counts only the new interval. Example: a total of 5000 ms with
                // startTime 2000 ms ago becomes 7000, and the listener receives 7000.
                long currentTimeMillis = System.currentTimeMillis();
                long previous = timeModel.durationMillis;
                long duration = previous + (currentTimeMillis - timeModel.startTime);
                timeModel.durationMillis = duration;
                timeModel.startTime = currentTimeMillis;
                ResultCallback resultCallback2 = timeModel.translationListener;
                if (resultCallback2 != null) {
                    resultCallback2.onResult(duration);
                    return;
                }
                return;
        }
    }
}
