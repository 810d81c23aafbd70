// Stand-in for androidx.core's Insets.of, used by CallbackDispatcher (insets kind).
package app.graphics;

import androidx.core.graphics.Insets;

public final class InsetValues {
    private InsetValues() {
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
