/*
 * Stops an RtasrSession's recognition when run with action 0: it shuts down the session's
 * scheduler, stops recording through the bound service, stops the ASR and clears running. Any
 * other action only reads the clock.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.service.AudioRecordService;

import java.util.concurrent.ExecutorService;

public final class AsrStopTask implements Runnable {
    public final int action;
    public final RtasrSession model;

    public AsrStopTask(RtasrSession model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void run() {
        // The scheduler is shut down first, so nothing more is scheduled while audio and the
        // engine are being stopped.
        switch (this.action) {
            case 0: {
                ExecutorService sched = this.model.scheduler;
                if (sched != null && !sched.isShutdown()) {
                    this.model.scheduler.shutdown();
                }
                // stop recording if the service is bound
                if (this.model.bound) {
                    AudioRecordService audioService = this.model.audioService;
                    if (audioService != null) audioService.stopRecording();
                }
                // stop ASR
                ASR asr = this.model.asr;
                if (asr != null) asr.stop(true);
                // running is cleared last, only after the engine has been asked to stop.
                this.model.running = false;
                return;
            }
            default: {
                System.currentTimeMillis();
                return;
            }
        }
    }
}
