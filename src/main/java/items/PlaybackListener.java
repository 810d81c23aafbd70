package items;

/** Told to stop the playback of a chat item (the stop button of a playing row). */
public interface PlaybackListener {
    void onStop();
}
