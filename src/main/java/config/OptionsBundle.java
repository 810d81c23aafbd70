/*
 * Freezes the current values of a MutableOptions into a read-only map in insertion order.
 * Priorities are dropped, and later inserts into the source don't show up because the entries are
 * copied first.
 */
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A fixed copy of capture options.
 */
public final class OptionsBundle {
    public final Map<Object, Object> values;

    private OptionsBundle(Map<Object, Object> values) {
        this.values = values;
    }

    public static OptionsBundle from(MutableOptions options) {
        return new OptionsBundle(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }
}
