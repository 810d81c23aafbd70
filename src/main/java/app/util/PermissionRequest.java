/*
 * Wraps a FragmentActivity so callers can chain with(activity) and then permission(...), which
 * hands the activity and the permission names to PermissionX and returns its builder, on which the
 * caller starts the request.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

/** Asks runtime permissions through PermissionX: with(activity).permission(perms...).request(callback). */
public final class PermissionRequest {
    private final FragmentActivity activity;

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionBuilder permission(String... permissions) {
        return PermissionX.init(activity).permissions(permissions);
    }
}
