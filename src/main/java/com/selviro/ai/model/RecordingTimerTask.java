/*
 * Runs one of two actions on an OverseaRtAsrModel. Action 0 ends the session: it shuts the
 * scheduler down, resets the duration and reports 0, stops audio capture and the recognizer, and
 * clears running. Any other action is a timer tick that adds the time since the last tick to
 * duration and reports the total to finalListener.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.service.AudioRecordService;

import java.util.concurrent.ExecutorService;

public final class RecordingTimerTask implements Runnable {

    public final int action;
    public final OverseaRtAsrModel owner;

    public RecordingTimerTask(OverseaRtAsrModel ow, int action) {
        this.action = action;
        this.owner = ow;
    }

    @Override
    public final void run() {
        int k = action;
        OverseaRtAsrModel ow = owner;
        switch (k) {
            case 0: {
                // Stop the timer, the recording and the recognizer
                ExecutorService timer = ow.scheduler;
                // The scheduler is shut down only if it exists and is still running, so a second
                // stop skips this step.
                if (timer != null && !timer.isShutdown()) {
                    ow.scheduler.shutdown();
                }
                ow.duration = 0L;
                ResultCallback callback = ow.finalListener;
                if (callback != null) {
                    callback.onResult(0L);
                }
                AudioRecordService service;
                // With a bound service, the service stops the recording. Otherwise the model
                // closes its own PCM stream.
                if (ow.serviceBound && (service = ow.recordService) != null) {
                    service.stopRecording();
                } else {
                    ow.closePcmStream();
                }
                RTASR rtasr = ow.rtAsr;
                if (rtasr != null) {
                    rtasr.stop();
                }
                ow.running = false;
                break;
            }
            default: {
                // Add the time since the last tick to the elapsed time
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = ow.duration;
                // For example, duration 3000, startTime 10000 and now 11000 give 4000. startTime
                // then moves to 11000, so the next tick counts only new time.
                long total = ow.duration = currentTimeMillis - ow.startTime + elapsed;
                ow.startTime = currentTimeMillis;
                ResultCallback callback = ow.finalListener;
                if (callback != null) {
                    callback.onResult(total);
                }
            }
        }
    }
}
