/*
 * Converts milliseconds to microseconds: 1500 ms becomes 1,500,000 µs.
 */
package player;

/** Time unit conversions. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long msToUs(long timeMs) {
        return timeMs * 1000;
    }
}
