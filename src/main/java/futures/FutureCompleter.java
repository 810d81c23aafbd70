package futures;

/** Completes a future from the outside, with a value or with an error. */
public interface FutureCompleter {
    boolean set(Object value);

    boolean fail(Throwable error);

    /** Completes with a value (same as set). */
    default boolean complete(Object value) {
        return set(value);
    }
}
