package futures;

/** Completes a future from the outside with a result or an error (CallbackToFutureAdapter's Completer). */
public interface ResultCompleter {
    boolean set(Object value);

    boolean setException(Throwable error);
}
