/*
 * Each method writes one Android log line; the four prefix-and-value methods are identical debug
 * writers, while info and error take a finished message at their own level.
 */
package logging;

import android.util.Log;

/** Logs "prefix + value" under a tag, as the AI module's callbacks write their lines. */
public final class LogHelper {

    private LogHelper() {
    }

    /**
     * Tag comes last here but first in info and error; a null value prints as the text null.
     */
    public static void log(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logConcat(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logJoined(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void debug(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
