/*
 * Converts the phone's music-stream volume to and from a 0–100 percent scale, and reports system
 * changes of that stream to one listener. The receiver is registered on the application context,
 * and the registered flag makes a repeated register or unregister call do nothing.
 */
package com.dalravik.shesheng.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Music-stream volume of the phone in percent, with a listener for system volume changes.
 */
public class VolumeChangeManager {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context context;
    private final AudioManager audioManager;
    private VolumeChangeListener volumeChangeListener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) return;
            // Volume broadcasts arrive for every stream; only music-stream changes reach the
            // listener.
            if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC) return;
            // Read once into a local, so a concurrent setVolumeChangeListener(null) cannot clear
            // it between the check and the call.
            VolumeChangeListener listener = volumeChangeListener;
            if (listener != null) listener.onVolumeChanged(getVolumePercent());
        }
    };

    public VolumeChangeManager(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.volumeChangeListener = listener;
    }

    public void registerReceiver() {
        if (registered) return;
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
        registered = true;
    }

    public void unregisterReceiver() {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    public int getVolumePercent() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A non-positive maximum would divide by zero, so 0 is returned instead.
        if (max <= 0) return 0;
        // Rounds to the nearest percent: with a maximum of 15 and a volume of 7, 700 / 15 = 46.67
        // gives 47.
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolumePercent(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The percent is clamped to 0..100, then scaled and rounded: 50 with a maximum of 15 gives
        // 7.5, which rounds to 8.
        int value = Math.round(Math.max(0, Math.min(100, percent)) * max / 100f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    public boolean isMusicActive() {
        return audioManager.isMusicActive();
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }
}
