/*
 * Resolves a color resource id to its packed ARGB int through ContextCompat for the given context.
 */
package app.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a color resource (ContextCompat.getColor). */
public final class Colors {
    private Colors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
