/*
 * Combines a list of futures into one future whose value is a List holding each input's value at
 * that input's index. Each input gets a listener built from this object and its index, which runs
 * on the given scheduler. The combined future completes through the Completer in result and the
 * holder in future, and every query method reads that holder. cancel and the untimed get also act
 * on the inputs themselves.
 */
package app.concurrent;

import app.player.TaskRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import app.picture.Executors2;
import app.picture.FutureFactory;
import app.callbacks.FutureResolver;
import app.completer.Completer;
import app.completer.FutureHolder;
import app.scheduler.Scheduler;
import com.google.common.util.concurrent.ListenableFuture;

public final class CombinedFuture implements ListenableFuture {
    /**
     * Never assigned in the constructor, yet the empty-input branch dereferences it right after
     * FutureFactory.create, so it must already be set by then.
     */
    public Completer result;
    public ArrayList futures;
    /**
     * Filled with one null per input before any listener is added, so each index-based write has a
     * slot.
     */
    public ArrayList values;
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    public final FutureHolder future;

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List) this.future.delegate.get(timeout, timeUnit);
    }

    @Override
    public final Object get() {
        try {
            ArrayList futures = this.futures;
            // Waits on each input in order before reading the combined value. A failure thrown by
            // an input is ignored unless allMustSucceed is set, and then waiting on the remaining
            // inputs stops at once. Errors and interrupts propagate immediately.
            if (!(futures == null || isDone())) {
                int size = futures.size();
                outer:
                for (int i = 0; i < size; i++) {
                    ListenableFuture listenableFuture = (ListenableFuture) futures.get(i);
                    while (!listenableFuture.isDone()) {
                        try {
                            listenableFuture.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (Throwable e) {
                            if (this.allMustSucceed) {
                                break outer;
                            }
                        }
                    }
                }
            }
            return (List) this.future.delegate.get();
        } catch (Throwable th) {
            // Checked exceptions such as ExecutionException are rethrown undeclared through
            // rethrow, which is why get declares none.
            throw rethrow(th);
        }
    }

    public CombinedFuture(ArrayList futures, boolean allMustSucceed, Scheduler scheduler) {
        this.futures = futures;
        this.values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.future = FutureFactory.create(new FutureResolver(9, this));
        addListener(new TaskRunnable(14, this), Executors2.directExecutor());
        // With no inputs the combined future completes at once with an empty list, and no
        // listeners are registered.
        if (this.futures.isEmpty()) {
            this.result.set(new ArrayList(this.values));
            return;
        }
        for (int i = 0; i < this.futures.size(); i++) {
            this.values.add(null);
        }
        ArrayList pendingFutures = this.futures;
        for (int i2 = 0; i2 < pendingFutures.size(); i2++) {
            ListenableFuture listenableFuture = (ListenableFuture) pendingFutures.get(i2);
            androidx.activity.g_2 valueListener = new androidx.activity.g_2(this, i2, listenableFuture, 3);
            listenableFuture.addListener(valueListener, scheduler);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptRunning) {
        ArrayList listenableFutures = this.futures;
        if (listenableFutures != null) {
            int size = listenableFutures.size();
            for (int i = 0; i < size; i++) {
                ListenableFuture listenableFuture = (ListenableFuture) listenableFutures.get(i);
                listenableFuture.cancel(mayInterruptRunning);
            }
        }
        // Inputs are cancelled first, and the returned flag reflects only the combined future.
        return this.future.cancel(mayInterruptRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
