/*
 * Turns a color resource id into a packed color int; all three methods pass straight to
 * ContextCompat.getColor, so they give the same result for the same arguments.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color resource resolved for the context's theme (day or night). */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
