package binding;

import com.lzx.starrysky.SongInfo;

/**
 * The floating player window: playSong makes a song the current one (app.task.TaskRunnable kind 24).
 */
public class FloatBinding {
    public SongInfo currentSong;
    /** The live value the window shows (a c0_2; camera.AsyncTask2's default kind swaps its source). */
    public Object liveData;

    /** As a Play services API description (TelemetryClient.API): its name, client builder and client key. */
    public String name;
    public Object clientBuilder;
    public Object clientKey;

    public FloatBinding() {
    }

    public FloatBinding(String name, Object clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public void playSong(SongInfo song) {
        this.currentSong = song;
    }
}
