/*
 * Owns one MediaPlayer for the raw ring and ties playback to an audio focus request. init builds
 * the focus request and creates the player. play runs init again once stop has released the
 * player; pause and stop give focus back, and a loss of focus calls pause. Listeners hear
 * onMediaStart, onMediaPause and onMediaStop, and the completion handlers report onMediaStop too.
 */
package com.dalravik.shesheng.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dalravik.shesheng.R;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.picture.AppHolder;

/**
 * Plays the find-device ring (raw/opening) on the phone, with audio focus. Listeners hear start,
 * pause and stop; losing audio focus pauses the ring.
 */
public class MediaPlayManager {

    private final Set<IStateListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;

    private MediaPlayManager() {
    }

    public static MediaPlayManager getInstance() {
        return SingleTon.instance;
    }

    public void init() {
        Context context = AppHolder.app;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Asks for full focus for music playback; focus changes are forwarded to
        // handleFocusChange.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setOnAudioFocusChangeListener(focusChange -> handleFocusChange(this, focusChange))
                .build();
        // A player is created only when none exists, so play can call init again; the focus
        // request is rebuilt on each call.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.opening);
            // MediaPlayer.create returns null on failure, and play then returns without sound.
            if (mediaPlayer != null) mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 0));
        }
    }

    public void addStateListener(IStateListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeStateListener(IStateListener listener) {
        listeners.remove(listener);
    }

    public void play(boolean loop) {
        // stop leaves the field null, so the next play creates a fresh player that starts from the
        // beginning.
        if (mediaPlayer == null) init();
        if (mediaPlayer == null) return;
        if (audioManager != null) audioManager.requestAudioFocus(focusRequest);
        mediaPlayer.setLooping(loop);
        mediaPlayer.start();
        for (IStateListener l : listeners) l.onMediaStart();
    }

    public void pause() {
        // Does nothing when not playing, so a focus loss after stop, or a second pause, sends no
        // extra onMediaPause.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) return;
        mediaPlayer.pause();
        abandonFocus();
        for (IStateListener l : listeners) l.onMediaPause();
    }

    public void stop() {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        abandonFocus();
        for (IStateListener l : listeners) l.onMediaStop();
    }

    private void abandonFocus() {
        if (audioManager != null && focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
    }

    /** Any loss of audio focus pauses the ring. */
    public static void handleFocusChange(MediaPlayManager manager, int focusChange) {
        // Covers permanent loss and both kinds of transient loss; focus gain is ignored, so the
        // ring does not resume by itself.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            manager.pause();
        }
    }

    /** The ring played to its end (not looping). */
    public static void handlePrimaryCompletion(MediaPlayManager manager, MediaPlayer mp) {
        manager.abandonFocus();
        for (IStateListener l : manager.listeners) l.onMediaStop();
    }

    public static void handleSecondaryCompletion(MediaPlayManager manager, MediaPlayer mp) {
        mp.release();
        // Clears the field only if it still refers to this player, so a newer player created in
        // the meantime is kept.
        if (manager.mediaPlayer == mp) manager.mediaPlayer = null;
        handlePrimaryCompletion(manager, mp);
    }

    public interface IStateListener {
        void onMediaStart();

        void onMediaStop();

        void onMediaPause();
    }

    private static final class SingleTon {
        private static final MediaPlayManager instance = new MediaPlayManager();
    }
}
