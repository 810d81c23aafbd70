package binding;

import com.lzx.starrysky.SongInfo;

/**
 * The floating player window: playSong makes a song the current one (app.task.TaskRunnable kind 24).
 */
public class FloatBinding {
    public SongInfo currentSong;
    /** The live value the window shows (a c0_2; camera.AsyncTask2's default kind swaps its source). */
    public Object liveData;

    public void playSong(SongInfo song) {
        this.currentSong = song;
    }
}
