/*
 * In mode 0 the runnable shuts down a FreeTalkModelImpl's live recognition. It stops scheduled
 * work and recording, tells the final listener false, then stops and releases each Speech SDK
 * object and nulls its field. Any other mode only reads the clock. The thread that runs it blocks
 * until the recognizer has stopped.
 */
package com.selviro.ai.model;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.service.AudioRecordService;

import app.audio.LogUtil;

import java.util.concurrent.ExecutorService;

public final class StopRecognitionTask implements Runnable {

    public final FreeTalkModelImpl model;

    public StopRecognitionTask(FreeTalkModelImpl freeTalkModelImpl, int i) {
        this.mode = i;
        this.model = freeTalkModelImpl;
    }

    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // 停止识别
                FreeTalkModelImpl freeTalkModelImpl = this.model;
                freeTalkModelImpl.asrRunning = false;
                ExecutorService executorService = freeTalkModelImpl.scheduler;
                // A missing or already shut-down scheduler is skipped. shutdown lets tasks already
                // queued finish but takes no new ones.
                if (executorService != null && !executorService.isShutdown()) {
                    freeTalkModelImpl.scheduler.shutdown();
                }
                // Recording stops only while the service is bound and its reference is set.
                if (freeTalkModelImpl.serviceBound) {
                    AudioRecordService audioRecordService = freeTalkModelImpl.recordService;
                    if (audioRecordService != null) {
                        audioRecordService.stopRecording();
                    }
                }
                freeTalkModelImpl.currentSentenceId = null;
                if (freeTalkModelImpl.finalListener != null) {
                    // The listener gets Boolean.FALSE before the SDK objects are released.
                    freeTalkModelImpl.finalListener.handleResult(Boolean.FALSE);
                }
                if (freeTalkModelImpl.speechRecognizer != null) {
                    try {
                        // get() blocks until the asynchronous stop completes or fails. A failure
                        // is logged and the recognizer is still closed.
                        freeTalkModelImpl.speechRecognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("Error stopping recognition: "), "FreeTalkModelImplMs");
                    }
                    // Each release has its own try block, so an exception from one close is logged
                    // and the remaining objects are still closed. The field is nulled either way.
                    try {
                        freeTalkModelImpl.speechRecognizer.close();
                    } catch (Exception e2) {
                        a0_2.r(e2, new StringBuilder("Error closing recognizer: "), "FreeTalkModelImplMs");
                    }
                    freeTalkModelImpl.speechRecognizer = null;
                }
                if (freeTalkModelImpl.pushAudioStream != null) {
                    try {
                        freeTalkModelImpl.pushAudioStream.close();
                    } catch (Exception e3) {
                        a0_2.r(e3, new StringBuilder("Error closing push stream: "), "FreeTalkModelImplMs");
                    }
                    freeTalkModelImpl.pushAudioStream = null;
                }
                // Release order is recognizer, push stream, audio config, auto-detect config, then
                // speech config.
                if (freeTalkModelImpl.audioConfig != null) {
                    try {
                        freeTalkModelImpl.audioConfig.close();
                    } catch (Exception e4) {
                        a0_2.r(e4, new StringBuilder("Error closing audio config: "), "FreeTalkModelImplMs");
                    }
                    freeTalkModelImpl.audioConfig = null;
                }
                if (freeTalkModelImpl.autoDetectConfig != null) {
                    try {
                        freeTalkModelImpl.autoDetectConfig.close();
                    } catch (Exception e5) {
                        a0_2.r(e5, new StringBuilder("Error closing auto detect config: "), "FreeTalkModelImplMs");
                    }
                    freeTalkModelImpl.autoDetectConfig = null;
                }
                if (freeTalkModelImpl.speechConfig != null) {
                    try {
                        freeTalkModelImpl.speechConfig.close();
                    } catch (Exception e6) {
                        a0_2.r(e6, new StringBuilder("Error closing speech config: "), "FreeTalkModelImplMs");
                    }
                    freeTalkModelImpl.speechConfig = null;
                }
                LogUtil.logDebug("FreeTalkModelImplMs", "RTASR stopped");
                break;
            default:
                System.currentTimeMillis();
                break;
        }
    }
}
