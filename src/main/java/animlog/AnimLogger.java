/*
 * Sends the animation loader's warnings, with their throwable, to Android's log under the LOTTIE
 * tag.
 */
package animlog;

import android.util.Log;

/** Warnings of the animation loader. */
public final class AnimLogger {
    private static final String TAG = "LOTTIE";

    private AnimLogger() {
    }

    public static void warning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
