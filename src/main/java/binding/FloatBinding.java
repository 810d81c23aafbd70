package binding;

import com.lzx.starrysky.SongInfo;

/**
 * The floating player window: playSong makes a song the current one (app.task.TaskRunnable kind 24).
 */
public class FloatBinding {
    public SongInfo currentSong;

    public void playSong(SongInfo song) {
        this.currentSong = song;
    }
}
