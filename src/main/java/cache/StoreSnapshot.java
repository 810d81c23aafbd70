/*
 * Metadata snapshots don't change once built.
 */
package cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A cache entry's stored metadata: named byte values. */
public class StoreSnapshot {
    public static final StoreSnapshot EMPTY = new StoreSnapshot(Collections.emptyMap());

    public final Map<String, byte[]> values;

    public StoreSnapshot(Map<String, byte[]> values) {
        // Copies the map before wrapping it, so later edits to the caller's map don't show; the
        // byte arrays are shared, not copied.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
