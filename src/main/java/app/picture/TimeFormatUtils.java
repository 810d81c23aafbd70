package app.picture;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts: dates by pattern (record titles and file names use "yyyy-MM-dd HH:mm:ss", so a
 * name made at recording time is found again from the stored time), durations as mm:ss or
 * H:mm:ss, and the Android 10 check of the media picker.
 */
public final class TimeFormatUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private TimeFormatUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatTime(long timeMillis, String pattern) {
        return format(timeMillis, pattern);
    }

    public static String format(long timeMillis) {
        return format(timeMillis, DATE_TIME);
    }

    public static String formatTime(long timeMillis) {
        return format(timeMillis, DATE_TIME);
    }

    public static String formatDateTime(long timeMillis) {
        return format(timeMillis, DATE_TIME);
    }

    /** 65000 ms gives "01:05"; an hour or more gives "1:01:05". Negative counts as 0. */
    public static String formatDuration(long millis) {
        long total = Math.max(0, millis) / 1000;
        long h = total / 3600;
        long m = total / 60 % 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The same for an int count of milliseconds. */
    public static String formatDuration(int millis) {
        return formatDuration((long) millis);
    }

    public static String formatTimeUnit(long millis) {
        return formatDuration(millis);
    }

    public static String formatElapsed(long millis) {
        return formatDuration(millis);
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isEnabled() {
        return isAtLeastQ();
    }
}
