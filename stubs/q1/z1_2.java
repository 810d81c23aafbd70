// Stand-in for androidx.core's WindowInsetsCompat under its minified name (a.m() = isConsumed, d() = top system
// window inset), used by app.callbacks.CallbackDispatcher.
package q1;

import androidx.core.view.WindowInsetsCompat;

public class z1_2 {
    /** The insets' state. */
    public static class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean m() {
            return insets.isConsumed();
        }
    }

    public final WindowInsetsCompat insets;
    public final Impl a;

    public z1_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl(insets);
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z1_2 && insets.equals(((z1_2) o).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
