// Stand-in for a permission library's check (ContextCompat.checkSelfPermission), used by ItemLongClickListener.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** 0 (PERMISSION_GRANTED) when the permission is held. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
