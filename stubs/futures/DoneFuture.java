// Stand-in for CameraX's immediate futures (Futures.immediateFuture(null)), used by CallbackAdapter (kind 25).
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures that are already done. */
public final class DoneFuture {
    /** Done, with no value. */
    public static final ListenableFuture<Object> EMPTY = Futures.immediateFuture(null);

    private DoneFuture() {
    }
}
