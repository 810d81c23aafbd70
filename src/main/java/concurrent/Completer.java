package concurrent;

/** Completes a future from the outside, with a value or an error. */
public interface Completer extends future.Completer {
    boolean set(Object value);

    boolean setException(Throwable error);

    /** Runs listener on executor if the future is cancelled. */
    void addCancelListener(Runnable listener, java.util.concurrent.Executor executor);
}
