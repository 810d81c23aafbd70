// Stand-in for androidx.core's ViewCompat.getRootWindowInsets, used by CallbackDispatcher (insets kind).
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class RootInsets {
    private RootInsets() {
    }

    /** The root window insets of the view's window, or null when it is not attached. */
    public static InsetsCompat of(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new InsetsCompat(insets);
    }
}
