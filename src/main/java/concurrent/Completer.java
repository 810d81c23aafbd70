package concurrent;

/** Completes a future from the outside, with a value or an error. */
public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable error);
}
