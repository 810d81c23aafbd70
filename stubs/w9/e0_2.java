// Stand-in for Guava-style Preconditions under a minified name (f = checkState), used by app.callbacks.CallbackDispatcher.
package w9;

public final class e0_2 {
    private e0_2() {
    }

    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
