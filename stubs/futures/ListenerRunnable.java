// Stand-in for CameraX's Futures.addCallback listener (CallbackListener), used by CallbackAdapter (kind 25, kind 0 here).
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs when the future is done and tells the callback its value or its failure. */
public final class ListenerRunnable implements Runnable {
    public final Future<?> future;
    public final int kind;
    public final FutureCallback callback;

    public ListenerRunnable(Future<?> future, int kind, FutureCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
