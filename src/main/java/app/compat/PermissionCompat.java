/*
 * Wraps ContextCompat.checkSelfPermission as a static call: the result is 0 when the permission is
 * granted and -1 when it is denied.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check (ContextCompat.checkSelfPermission): 0 = granted. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
