package app.picture;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the companion app's device and feedback screens. */
public final class DateUtils {

    private DateUtils() {
    }

    /** The player's repeat settings, as the play-mode store keeps them. */
    public static repeat.LoopSettings getRepeatSettings() {
        utils.PlayModeStore config = utils.PlayModeStore.getConfig();
        return new repeat.LoopSettings(config.playMode, config.loop);
    }

    /** "2026-12-15 19:30"; 0 (never) gives "". */
    public static String formatTime(long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The time as MediaStore's date-taken column wants it: milliseconds, as text. */
    public static String format(long timeMillis) {
        return String.valueOf(timeMillis);
    }
}
