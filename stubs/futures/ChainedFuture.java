// Stand-in for CameraX's FutureChain, used by CallbackAdapter (kind 25).
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future that further steps can be chained on (FutureHelper.transformAsync). */
public final class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {

    private ChainedFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }

    public static ChainedFuture from(ListenableFuture<Object> future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }
}
