/*
 * Runs one of two jobs against an RtasrModelImpl: action 0 tears down a recording session, and any
 * other action updates the running elapsed time.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.ast.AST;
import com.selviro.ai.service.AudioRecordService;

import java.util.concurrent.ExecutorService;

public final class RecordTimerTask implements Runnable {

    public final int action;
    public final RtasrModelImpl owner;

    public RecordTimerTask(RtasrModelImpl owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        RtasrModelImpl model = owner;
        switch (action) {
            // Teardown: stops the timer executor, resets the elapsed total and reports 0, stops
            // recording only while recording, clears the chunk writer, marks the model not started
            // and stops the AST engine.
            case 0:
                ExecutorService es = model.timerExecutor;
                if (es != null && !es.isShutdown()) {
                    model.timerExecutor.shutdown();
                }
                model.lastResultTime = 0;

                ResultCallback cb = model.progressCallback;
                if (cb != null) {
                    cb.onResult(0L);
                }
                if (model.recording) {
                    AudioRecordService ars = model.recordService;
                    if (ars != null) {
                        ars.stopRecording();
                    }
                }
                model.chunkWriter.clear();
                model.started = false;
                AST ast = model.astEngine;
                if (ast != null) {
                    ast.stop(false);
                }
                break;
            default:
                // Adds the time since the last tick to the running total and moves startTime
                // forward, so the next tick does not count it twice. Example: startTime 1000,
                // lastResultTime 5000, now 3000 gives 7000 ms, and startTime becomes 3000.
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - model.startTime + model.lastResultTime;
                model.lastResultTime = elapsedTime;
                model.startTime = currentTime;

                ResultCallback progressCb = model.progressCallback;
                if (progressCb != null) {
                    progressCb.onResult(elapsedTime);
                }
                break;
        }
    }
}
