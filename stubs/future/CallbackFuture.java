// Stand-in for the future WorkManager's launchFuture returns, used by app.dispatch.DispatchRunnable (kind 28, default).
package future;

import com.google.common.util.concurrent.SettableFuture;

/** The future of a launched block; delegate completes with the block's result. */
public class CallbackFuture {
    public final SettableFuture<Object> delegate = SettableFuture.create();
}
