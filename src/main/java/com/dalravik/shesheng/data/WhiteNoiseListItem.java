package com.dalravik.shesheng.data;

import com.dalravik.shesheng.data.response.MusicData;

/**
 * A white-noise track in the list, and whether it is the one playing.
 */
public class WhiteNoiseListItem {
    private boolean playing;
    private MusicData musicData;

    public WhiteNoiseListItem(boolean playing, MusicData musicData) {
        this.playing = playing;
        this.musicData = musicData;
    }

    public boolean isPlaying() {
        return playing;
    }

    public MusicData getMusicData() {
        return musicData;
    }
}
