// Stand-in for appcompat's DrawableUtils, used by PlayerHelper.
package widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable fixes and tint mode parsing. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Refreshes the drawable's state so a stale one is not drawn. */
    public static void fixDrawable(Drawable drawable) {
        int[] state = drawable.getState();
        drawable.setState(state);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return androidx.appcompat.widget.DrawableUtils.parseTintMode(value, defaultMode);
    }
}
