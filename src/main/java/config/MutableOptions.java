/*
 * Builds capture options as two maps keyed alike: values holds each key's value and priorities
 * holds its OptionPriority, with insertOption defaulting to OPTIONAL.
 */
package config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Capture options being built: key -> value, with each key's priority.
 */
public class MutableOptions {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public final Map<Object, OptionPriority> priorities = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insertOption(Object key, Object value) {
        insertOptionWithPriority(key, OptionPriority.OPTIONAL, value);
    }

    public void insertOptionWithPriority(Object key, OptionPriority priority, Object value) {
        // Reinserting a key replaces both its value and its priority, but the key keeps its first
        // position in each LinkedHashMap.
        values.put(key, value);
        priorities.put(key, priority);
    }
}
