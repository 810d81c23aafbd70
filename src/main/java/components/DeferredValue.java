package components;

import inject.ValueSource;

/**
 * A value whose source is provided later, once (app.task.TaskRunnable kind 13).
 */
public class DeferredValue implements ValueSource {
    public volatile ValueSource delegate = Providers.EMPTY;
    public ProvideHandler handler;

    @Override
    public Object get() {
        return delegate.get();
    }
}
