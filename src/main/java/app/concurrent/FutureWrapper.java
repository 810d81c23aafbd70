// Stand-in for CameraX's Futures.nonCancellationPropagating resolver, used by FutureUtils (kind 1).
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.completer.Completer;
import app.completer.CompleterResolver;
import app.picture.Executors2;

/** Completes the new future with the outcome of input; cancelling it leaves input alone. */
public final class FutureWrapper implements CompleterResolver {
    public final int kind;
    public final ListenableFuture input;

    public FutureWrapper(ListenableFuture input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // The listener runs once input finishes, on Executors2.directExecutor(); if input is
        // already done, it runs during this call.
        input.addListener(() -> {
            try {
                // Each outcome of input is copied across: its value, its cancellation, or the
                // cause inside the ExecutionException, so the failure is not wrapped twice.
                completer.set(FutureUtils.getDone(input));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (RuntimeException | Error e) {
                // Runtime exceptions and errors thrown while reading the result fail the new
                // future instead of escaping the listener.
                completer.setException(e);
            }
        }, Executors2.directExecutor());
        // This string describes the new future. Nothing here cancels input, so cancelling the new
        // future leaves input running.
        return "nonCancellationPropagating[" + input + "]";
    }
}
