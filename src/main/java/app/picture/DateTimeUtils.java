package app.picture;

/** Date strings for media rows (same format as DateUtils.format). */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static String formatTime(long millis) {
        return DateUtils.format(millis);
    }
}
