// Stand-in for CameraX's ChainingListenableFuture, used by FutureUtils and FutureRunnable (kind 8).
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.completer.Completer;
import app.completer.FutureHolder;
import app.picture.Executors2;
import app.picture.FutureFactory;

/**
 * Runs as input's listener: applies function to input's value and completes with the future it
 * returns (through FutureRunnable kind 8).
 */
public final class TransformFuture implements ListenableFuture, Runnable {
    /**
     * function and input are cleared at the end of run. Once input is null, cancel no longer
     * reaches it.
     */
    public AsyncFunction function;
    public ListenableFuture input;
    public Completer completer;
    /**
     * This holds the future that function returned. It is volatile because cancel may read it on
     * another thread while run writes it.
     */
    public volatile Object task;
    /**
     * This is the future callers actually see; every ListenableFuture method below delegates to
     * it.
     */
    private final FutureHolder future;

    public TransformFuture(AsyncFunction function, ListenableFuture input) {
        this.function = function;
        this.input = input;
        // The lambda stores the completer so that run can settle the outer future later. run
        // depends on this lambda having executed before run is called.
        this.future = FutureFactory.create(c -> {
            completer = c;
            return "ChainingListenableFuture";
        });
    }

    @Override
    public void run() {
        try {
            Object value;
            try {
                // If input was cancelled, the outer future is cancelled too. If input failed, the
                // outer future fails with the underlying cause.
                value = FutureUtils.getUninterruptibly(input);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
                return;
            }
            // An exception from apply, or a null output (addListener on null throws), is caught
            // below and fails the outer future.
            ListenableFuture output = function.apply(value);
            task = output;
            // task is set before this check. A cancel that ran in between may have missed output,
            // so output is cancelled and dropped here.
            if (isCancelled()) {
                output.cancel(false);
                task = null;
                return;
            }
            // FutureRunnable kind 8 passes output's outcome to this future when output completes.
            output.addListener(new FutureRunnable(output, 8, this), Executors2.directExecutor());
        } catch (Throwable t) {
            completer.setException(t);
        } finally {
            // These fields are cleared on every path, including early returns and failures, so the
            // function and input are no longer held after run.
            function = null;
            input = null;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the outer future goes on to cancel input and output.
        // A repeat call, or one made after completion, returns false and touches neither.
        if (!future.cancel(mayInterruptIfRunning)) {
            return false;
        }
        ListenableFuture in = input;
        if (in != null) {
            in.cancel(mayInterruptIfRunning);
        }
        Object out = task;
        if (out != null) {
            ((ListenableFuture) out).cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
