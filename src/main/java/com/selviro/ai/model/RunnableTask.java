/*
 * Does work for RtasrModelImplMs, chosen by mode. Mode 0 stops a session: it halts the timer,
 * reports a zero duration and stops recording. It then stops and closes the recognizer, the
 * transcriber, the push stream and both configs in that order, and closes the PCM stream. Any
 * other mode is one timer tick that adds the time since the last tick to durationMs and reports
 * the total.
 */
package com.selviro.ai.model;

import java.util.concurrent.ExecutorService;

import util.Logger2;

public final class RunnableTask implements Runnable {

    public final int mode;

    public final RtasrModelImplMs owner;

    public RunnableTask(RtasrModelImplMs owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public void run() {
        switch (mode) {
            case 0:
                RtasrModelImplMs self = owner;

                ExecutorService exec = self.scheduler;
                if (exec != null && !exec.isShutdown()) {
                    self.scheduler.shutdown();
                }
                // Duration is zeroed and the listener is told 0 at the start of the stop, before
                // the slower teardown below.
                self.durationMs = 0L;

                ResultCallback l;
                l = self.durationListener;
                if (l != null) {
                    l.onResult(0L);
                }
                // Without a bound service, the PCM stream is closed directly here instead.
                if (self.serviceBound && self.audioRecordService != null) {
                    self.audioRecordService.stopRecording();
                } else {
                    self.closePcmStream();
                }
                self.running = false;
                self.currentPid = null;

                if (self.recognizer != null) {
                    try {
                        // .get() blocks this thread until the async stop completes, so the
                        // recognizer is closed only after it has stopped.
                        self.recognizer.stopContinuousRecognitionAsync().get();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error stopping recognition: "),
                                "RTASRModelImplMs");
                    }
                    // Each step has its own try, so a failure is logged and the remaining
                    // resources are still closed; the field is nulled either way.
                    try {
                        self.recognizer.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error closing recognizer: "),
                                "RTASRModelImplMs");
                    }
                    self.recognizer = null;
                }
                if (self.transcriber != null) {
                    try {
                        self.transcriber.stopTranscribingAsync().get();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error stopping transcription: "),
                                "RTASRModelImplMs");
                    }
                    try {
                        self.transcriber.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error closing conversation transcriber: "),
                                "RTASRModelImplMs");
                    }
                    self.transcriber = null;
                }
                // The push stream and the configs are closed only after the recognizer and
                // transcriber above have stopped.
                if (self.audioStream != null) {
                    try {
                        self.audioStream.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error closing push stream: "),
                                "RTASRModelImplMs");
                    }
                    self.audioStream = null;
                }
                if (self.audioConfig != null) {
                    try {
                        self.audioConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error closing audio config: "),
                                "RTASRModelImplMs");
                    }
                    self.audioConfig = null;
                }
                if (self.speechConfig != null) {
                    try {
                        self.speechConfig.close();
                    } catch (Exception e) {
                        com.umeng.analytics.pro.a0_2.r(e,
                                new StringBuilder("Error closing speech config: "),
                                "RTASRModelImplMs");
                    }
                    self.speechConfig = null;
                }
                // Closed on both branches of the recording check above.
                self.closePcmStream();
                Logger2.debug("RTASRModelImplMs", "RTASR stopped");
                break;

            default:
                self = owner;

                // Accumulate elapsed time since the last tick
                long now = System.currentTimeMillis();
                // startTime moves to now on each tick, so each interval is counted once: with
                // startTime 10000 and now 11000, delta is 1000 and durationMs goes from 4000 to
                // 5000.
                long delta = now - self.startTime;
                self.durationMs += delta;
                self.startTime = now;
                l = self.durationListener;
                if (l != null) {
                    l.onResult(self.durationMs);
                }
                break;
        }
    }
}
