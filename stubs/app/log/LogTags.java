// Stand-in for kotlinx-coroutines' log tag, used by FutureRunnable (kind 28).
package app.log;

/** Log tags. */
public final class LogTags {
    public static final String TAG = "Dispatchers";

    private LogTags() {
    }
}
