// Stand-in for Kotlin's Lazy (a value made on first read), used by CallbackAdapter.getBooleanValue.
package app.lazy;

import java.util.function.Supplier;

public class LazyValue {
    private Supplier<Object> initializer;
    private Object value;
    private boolean initialized;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.get();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
