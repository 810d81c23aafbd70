// Stand-in for CameraX's Futures.propagate callback, used by FutureUtils (kind 0).
package app.concurrent;

import java.util.concurrent.CancellationException;

import app.completer.Completer;

/** Passes a future's outcome on to a completer. */
public final class CompleterCallback implements FutureCallback {
    public final int kind;
    public final Completer completer;

    public CompleterCallback(Completer completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(t);
        }
    }
}
