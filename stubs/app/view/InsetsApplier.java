// Stand-in for androidx.core's ViewCompat.Api20Impl.onApplyWindowInsets, used by CallbackDispatcher (insets kind).
package app.view;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsApplier {
    private InsetsApplier() {
    }

    public static WindowInsets apply(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
