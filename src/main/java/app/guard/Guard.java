/*
 * Null checks that return the checked value so calls can chain.
 */
package app.guard;

import java.util.Objects;

/** Argument checks. */
public final class Guard {
    private Guard() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
