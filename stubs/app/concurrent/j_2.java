// Stand-in for CameraX's Futures.nonCancellationPropagating under its minified name (d; a = addListener), used by BoolDispatchRunnable (default kind).
package app.concurrent;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** A future whose cancellation does not reach the future it follows. */
public final class j_2 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {

    private j_2(ListenableFuture<Object> delegate) {
        super(delegate);
    }

    public static j_2 d(ListenableFuture<Object> future) {
        return new j_2(Futures.nonCancellationPropagating(future));
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
