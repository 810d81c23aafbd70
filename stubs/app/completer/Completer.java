// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer, used by FutureRunnable, FutureUtils, CombinedFuture.
package app.completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/** Completes the future it was made for; wraps the library's completer. */
public final class Completer {
    public final CallbackToFutureAdapter.Completer<Object> delegate;

    public Completer(CallbackToFutureAdapter.Completer<Object> delegate) {
        this.delegate = delegate;
    }

    public boolean set(Object value) {
        return delegate.set(value);
    }

    public boolean setException(Throwable t) {
        return delegate.setException(t);
    }

    public boolean setCancelled() {
        return delegate.setCancelled();
    }

    /** Runs listener on executor if the future is cancelled. */
    public void addListener(Runnable listener, Executor executor) {
        delegate.addCancellationListener(listener, executor);
    }
}
