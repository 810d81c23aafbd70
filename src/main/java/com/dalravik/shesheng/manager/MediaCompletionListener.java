/*
 * Adapts MediaPlayer completion events to MediaPlayManager: mode 0 goes to the primary completion
 * handler and any other mode value goes to the secondary one, with the manager and finished player
 * passed along.
 */
package com.dalravik.shesheng.manager;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final MediaPlayManager playManager;

    public MediaCompletionListener(MediaPlayManager mediaPlayManager, int mode) {
        this.mode = mode;
        playManager = mediaPlayManager;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                MediaPlayManager.handlePrimaryCompletion(playManager, mp);
                return;
            default:
                MediaPlayManager.handleSecondaryCompletion(playManager, mp);
                return;
        }
    }
}
