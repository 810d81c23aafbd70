package app.util;

import java.util.Iterator;

/**
 * nextAsError: the next element of an iterator as the error to throw (TaskRunnable kind 20 throws it
 * when a network listener is registered).
 */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static RuntimeException nextAsError(Iterator iterator) {
        Object next = iterator.next();
        return next instanceof RuntimeException ? (RuntimeException) next
                : new IllegalStateException("network listener " + next);
    }
}
