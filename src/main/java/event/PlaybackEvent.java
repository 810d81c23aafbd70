package event;

import com.lzx.starrysky.SongInfo;

/** A playback stage ("PLAYING", "PAUSE", "STOP", "SWITCH", ...) and the song it is about. */
public class PlaybackEvent {
    public final SongInfo songInfo;
    public final String stage;

    public PlaybackEvent(SongInfo songInfo, String stage) {
        this.songInfo = songInfo;
        this.stage = stage;
    }
}
