package app.log;

import android.util.Log;

/** Debug logging of the Lottie cache steps. */
public final class DebugLog {
    private static final String TAG = "LOTTIE";

    private DebugLog() {
    }

    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
