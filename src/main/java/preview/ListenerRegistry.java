package preview;

import android.util.ArrayMap;

import java.util.HashSet;

/**
 * Capture callbacks and the executor each one runs on.
 */
public class ListenerRegistry {
    public final Object callbacks = new HashSet();
    public final Object executors = new ArrayMap();
}
