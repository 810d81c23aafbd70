/*
 * Forwards LiveData values to MusicPlayActivity, with the action code choosing the cast: 0 reads
 * the value as a Boolean play state for the play-state handler, and any other code reads it as
 * MusicData for the music-data handler.
 */
package com.dalravik.shesheng.ui;

import com.dalravik.shesheng.data.response.MusicData;

// Forwards LiveData changes to the MusicPlayActivity handler selected by action.
public final class MusicPlayObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final MusicPlayActivity activity;
    public MusicPlayObserver(MusicPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                this.activity.handlePlayStateChanged((Boolean) obj);
                return;
            default:
                this.activity.handleMusicDataChanged((MusicData) obj);
                return;
        }
    }
}
