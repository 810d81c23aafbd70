package components;

import inject.ValueSource;

/**
 * EMPTY: the source of a deferred value before one is provided.
 */
public final class Providers {
    public static final ValueSource EMPTY = () -> null;

    private Providers() {
    }
}
