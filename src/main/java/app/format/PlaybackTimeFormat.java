/*
 * Turns a playback position in milliseconds into mm:ss text.
 */
package app.format;

import java.util.Locale;

/**
 * Playback position text, mm:ss.
 */
public final class PlaybackTimeFormat {
    private PlaybackTimeFormat() {
    }

    public static String format(long ms) {
        // Truncates to whole seconds: 125999 ms gives 125 s, shown as 02:05; minutes do not wrap,
        // so 3600000 ms gives 60:00.
        long seconds = ms / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
