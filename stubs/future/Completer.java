// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer as app.dispatch.DispatchRunnable names it (kinds 24, 26).
package future;

/** Completes a future from the outside, with a value or an error. */
public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable error);
}
