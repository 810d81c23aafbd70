// Stand-in for the loader callback of emoji2's BackgroundDefaultLoader, used by app.dispatch.DispatchRunnable (kind 0).
package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

import support.MetadataLoadCallback;

/** Passes the load outcome on to callback and then shuts the load executor down. */
public class EmojiLoadCallback implements MetadataLoadCallback {
    public final MetadataLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public EmojiLoadCallback(MetadataLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
