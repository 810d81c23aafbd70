/*
 * Each check either returns normally or throws at once; the null checks hand back their argument
 * so a caller can test and assign in one expression, and the state checks take the message first.
 */
package parcel;

/** Argument and state checks that fail fast with the usual exception types. */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The thrown message names the parameter, so checkNotNullParam(null, "id") fails with
     * "Parameter specified as non-null is null: id".
     */
    public static <T> T checkNotNullParam(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return value;
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
