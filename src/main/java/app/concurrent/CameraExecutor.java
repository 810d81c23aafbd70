// Stand-in for CameraX's ImmediateFuture, used by FutureUtils.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import app.future.PendingResult;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start with its value. */
public final class CameraExecutor implements PendingResult {
    /**
     * A shared future that is already complete with a null result.
     */
    public static final CameraExecutor NULL_VALUE = new CameraExecutor(0, null);

    public final int kind;
    public final Object value;

    public CameraExecutor(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The value already exists, so the listener is handed straight to the executor rather than
        // queued; a direct executor runs it on the calling thread before addListener returns.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling always fails, so isCancelled stays false and get never throws
        // CancellationException.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public String toString() {
        // With value 5, the string ends in "[status=SUCCESS, result=[5]]".
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
