// Stand-in for appcompat's ViewUtils statics (the computeFitSystemWindows look-up, done once), used by
// CallbackDispatcher (insets kind): a = looked up, b = the method found.
package app.view;

import java.lang.reflect.Method;

public final class ViewUtils {
    public static boolean a;
    public static Method b;

    private ViewUtils() {
    }
}
