package control;

import com.lzx.starrysky.SongInfo;

/** A playback controller the sleep timer can stop or pause; song is the song it plays. */
public abstract class TimerControl implements Controllable, player.TimerControl {
    public SongInfo song;
}
