/*
 * Performs one timing step of RecordModel, picked by action. Action 0 ends the recording and
 * resets the elapsed time. Any other value adds the time since lastResumeTime to the running total
 * and reports it to volumeListener.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;

import java.util.concurrent.ExecutorService;

public final class RecordingRunnable implements Runnable {
    public final int action;
    public final RecordModel model;

    public RecordingRunnable(RecordModel recordModel, int action) {
        this.action = action;
        this.model = recordModel;
    }

    @Override
    public final void run() {
        ExecutorService executorService;
        final RecordModel recordModel = this.model;
        switch (this.action) {
            case 0:
                // startTime holds the accumulated duration, not a clock reading. Zeroing it first
                // makes the listener below report 0.
                recordModel.startTime = 0L;
                executorService = recordModel.timer;
                // Shuts the timer executor down so it accepts no new tasks.
                if (executorService != null && !executorService.isShutdown()) {
                    executorService.shutdown();
                }
                if (recordModel.volumeListener != null) {
                    recordModel.volumeListener.onResult(recordModel.startTime);
                }
                // Stops through the bound audio service when there is one; otherwise the PCM
                // stream is closed directly.
                if (recordModel.serviceBound && recordModel.audioService != null) {
                    recordModel.audioService.stopRecording();
                } else {
                    recordModel.closePcmStream();
                }
                recordModel.running = false;
                RTASR rtasr = recordModel.rtasr;
                if (rtasr != null) {
                    rtasr.stop();
                    return;
                }
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                long accumulated = recordModel.startTime;
                // Example: startTime 5000 with lastResumeTime 1000 ms ago gives a total of 6000.
                // lastResumeTime then moves to now, so the next step adds only the new interval.
                long total = (currentTimeMillis - recordModel.lastResumeTime) + accumulated;
                recordModel.startTime = total;
                recordModel.elapsedTime = total;
                recordModel.lastResumeTime = currentTimeMillis;
                if (recordModel.volumeListener != null) {
                    recordModel.volumeListener.onResult(total);
                    return;
                }
                return;
        }
    }
}
