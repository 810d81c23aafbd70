// Stand-in for CameraX's Futures helpers (transformAsync), used by CallbackAdapter (kind 25).
package futures;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/** Chains an asynchronous step after a future. */
public final class FutureHelper {

    private FutureHelper() {
    }

    public static ChainedFuture transformAsync(ChainedFuture input, AsyncTransform function, Executor executor) {
        return ChainedFuture.from(Futures.transformAsync(input, function::apply, executor));
    }
}
