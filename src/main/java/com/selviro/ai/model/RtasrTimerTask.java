/*
 * Runnable for RtasrModelImpl2, chosen by taskType. Case 0 tears the session down, and any other
 * value adds the time since startTime to duration and reports the total.
 */
package com.selviro.ai.model;

import app.audio.LogUtil;

/**
 * RTASRModelImplIfAll için görev.
 * Case 0: tanımayı durdurur ve durumu temizler.
 * Diğer: geçen süreyi günceller ve bildirir.
 */
public final class RtasrTimerTask implements Runnable {

    public final RtasrModelImpl2 owner;
    public final int taskType;

    public RtasrTimerTask(RtasrModelImpl2 alfa, int delta) {
        this.owner = alfa;
        this.taskType = delta;
    }

    @Override
    public void run() {
        switch (this.taskType){
            case 0: {
                RtasrModelImpl2 mark = owner;
                LogUtil.logDebug("RTASRModelImplIfAll", "stopRTASR");
                // The last result is sent again with data state 3 and translation state 0, but
                // only if a session was started.
                if (mark.lastData != null && mark.started) {
                    mark.lastData.setDataState(3);
                    mark.lastData.setTranState(0);
                    mark.notifyResult(mark.lastData);
                }
                // The timer is shut down unless it already is; then duration is reset and the
                // listener is sent 0.
                if (mark.timer != null && !mark.timer.isShutdown()) {
                    mark.timer.shutdown();
                }
                mark.duration = 0L;
                if (mark.translationListener != null) mark.translationListener.onResult(0L);
                // The record service is stopped only while recording, then both recognizers are
                // stopped and running is cleared.
                if (mark.recording && mark.recordService != null) {
                    mark.recordService.stopRecording();
                }
                if (mark.asr != null) {
                    mark.asr.stop(false);
                }
                if (mark.rtasr != null) {
                    mark.rtasr.stop();
                }
                mark.running = false;
                break;
            }
            default: {
                RtasrModelImpl2 inst = owner;
                long t = System.currentTimeMillis();
                // For example, a duration of 5000, a startTime of 10000 and a current time of
                // 11000 give 6000. startTime then moves to 11000, so the next tick counts only the
                // new interval.
                long diff = inst.duration + t - inst.startTime;
                inst.duration = diff;
                inst.startTime = t;
                if (inst.translationListener != null) inst.translationListener.onResult(diff);
                break;
            }
        }

    }
}
