/*
 * Static helpers for futures: reading a finished future's value without an interrupt cutting the
 * wait short, making an already-completed future, wrapping pending futures, wiring a future's
 * outcome into a Completer, and chaining an async transform. addCallback and transform both work
 * by adding a listener to the source future, so nothing runs until that future finishes.
 */
package app.concurrent;

import app.player.TaskRunnable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.picture.PreconditionChecks;
import app.picture.Executors2;
import app.picture.FutureFactory;
import app.completer.Completer;
import app.scheduler.Scheduler;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureUtils {
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = true;
        if (!future.isDone()) {
            done = false;
        }
        // Fails with the future's text in the message when called before completion, so callers
        // must use it only from completion listeners.
        PreconditionChecks.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Interrupts during get are remembered and the get is retried rather than ending the wait;
        // the thread's interrupt flag is restored before returning or rethrowing.
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    public static CameraExecutor immediateFuture(Object obj) {
        if (obj == null) {
            // Null maps to one shared instance instead of a new object per call.
            return CameraExecutor.NULL_VALUE;
        }
        return new CameraExecutor(0, obj);
    }

    public static ListenableFuture wrapIfPending(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // Finished futures are returned unchanged, and only pending ones get a wrapper.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        return FutureFactory.create(new FutureWrapper(listenableFuture, 1));
    }

    public static void addCallback(boolean propagateCancellation, ListenableFuture listenableFuture, Completer completer, Scheduler scheduler) {
        listenableFuture.getClass();
        completer.getClass();
        scheduler.getClass();
        CompleterCallback completerCallback = new CompleterCallback(completer, 0);
        listenableFuture.addListener(new FutureRunnable(listenableFuture, 0, completerCallback), scheduler);
        // With propagateCancellation set, a listener that receives the source future is also added
        // to the completer and run on the direct executor.
        if (propagateCancellation) {
            completer.addListener(new TaskRunnable(13, listenableFuture), Executors2.directExecutor());
        }
    }

    public static TransformFuture transform(ListenableFuture listenableFuture, AsyncFunction asyncFunction, Executor executor) {
        TransformFuture transformFuture = new TransformFuture(asyncFunction, listenableFuture);
        listenableFuture.addListener(transformFuture, executor);
        return transformFuture;
    }
}
