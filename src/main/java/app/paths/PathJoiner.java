package app.paths;

/** Builds the exception for a listener operation that is not supported, naming the object. */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static RuntimeException createException(Object obj) {
        return new UnsupportedOperationException(String.valueOf(obj));
    }
}
