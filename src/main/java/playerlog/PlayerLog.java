package playerlog;

import android.util.Log;

/** Warnings of the player components. */
public final class PlayerLog {

    private PlayerLog() {
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
