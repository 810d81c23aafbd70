/*
 * Receives audio-focus change notifications for a focusType fixed at construction and branches on
 * that type.
 */
package com.selviro.ai.manager;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.audio.AudioFocusHelper;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Picks the branch in onAudioFocusChange: 0 takes no action, and any other value takes the
     * default branch.
     */
    public final int focusType;

    public AudioFocusListener(int focusType) {
        this.focusType = focusType;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusType) {
            case 0:
                break;
            default:
                AudioFocusRequest request = AudioFocusHelper.focusRequest;
                break;
        }
    }

    private void handleFocus(int focusChange) {
    }
}
