package b7;

import android.content.Context;

/**
 * Holds the application context for the playback code; App.onCreate fills it once in the main
 * process and keeps an existing value.
 */
public final class PlaybackState {
    public static Context context;

    private PlaybackState() {
    }
}
