// Stand-in for androidx.core's OnApplyWindowInsetsListener (over InsetsCompat), used by CallbackDispatcher (insets kind).
package app.view;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
