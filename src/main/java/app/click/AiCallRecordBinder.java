/*
 * Binder that hands bound clients the call-record service instance it was built with.
 */
package app.click;

import android.os.Binder;

import com.selviro.ai.service.AiCallRecordService;

public final class AiCallRecordBinder extends Binder {
    public final AiCallRecordService mService;

    public AiCallRecordBinder(AiCallRecordService service) {
        this.mService = service;
    }
}
