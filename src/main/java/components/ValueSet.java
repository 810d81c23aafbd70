package components;

import java.util.HashSet;
import java.util.Set;

import inject.ValueSource;

/**
 * A set of values read from sources: while values is null the sources are only queued in providers
 * (app.task.TaskRunnable kind 14).
 */
public class ValueSet {
    public final Set<ValueSource> providers = new HashSet<>();
    public Set<Object> values;
}
