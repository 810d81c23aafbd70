// Stand-in for androidx.core's ViewCompat static view map, used by CallbackDispatcher (insets kind).
package app.view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
