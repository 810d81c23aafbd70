/*
 * Runnable whose type 0 ends a FreeTalkModelImplOversea recognition session in order: it shuts
 * down the owner's scheduler if it is still running, stops recording through recordService when
 * the service is bound, calls asr.stop(true) when a recognizer exists, and finally clears the
 * recognizing flag; null references are skipped.
 */
package com.selviro.ai.model;

public final class AsrStopRunnable implements Runnable {
    public final int type;
    public final FreeTalkModelImplOversea owner;
    public AsrStopRunnable(FreeTalkModelImplOversea freeTalkModelImplOversea, int i) {
        this.type = i;
        this.owner = freeTalkModelImplOversea;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FreeTalkModelImplOversea model = owner;

                if (model.scheduler != null && !model.scheduler.isShutdown()) {
                    model.scheduler.shutdown();
                }

                if (model.bound && model.recordService != null) {
                    model.recordService.stopRecording();
                }
                if (model.asr != null) {
                    model.asr.stop(true);
                }

                model.recognizing = false;
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                return;
        }
    }
}
