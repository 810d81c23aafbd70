/*
 * Binder that exposes the audio recording service it wraps to bound clients.
 */
package app.click;

import android.os.Binder;

import com.selviro.ai.service.AudioRecordService;

public final class AudioRecordBinder extends Binder {
    public final AudioRecordService service;

    public AudioRecordBinder(AudioRecordService service) {
        this.service = service;
    }
}
