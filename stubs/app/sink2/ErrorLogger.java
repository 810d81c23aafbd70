// Stand-in for kotlinx-coroutines' handleCoroutineException, used by FutureRunnable (kind 28).
package app.sink2;

import android.util.Log;

/** Reports a task failure that nobody else handles. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logUncaught(String tag, Throwable e) {
        Log.e(tag, "Uncaught exception in a dispatched task", e);
    }
}
