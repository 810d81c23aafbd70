package playback;

import com.lzx.starrysky.SongInfo;

/** A player state change ("PLAYING", "PAUSE", "STOP", "SWITCH", ...) and the song it is about. */
public class PlayerEvent {
    public final String state;
    public final SongInfo song;

    public PlayerEvent(String state, SongInfo song) {
        this.state = state;
        this.song = song;
    }
}
