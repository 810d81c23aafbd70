package permission;

import com.hjq.permissions.OnPermissionCallback;

/** The answer of a runtime permission request (XXPermissions), under the name the screens implement. */
public interface PermissionCallback extends OnPermissionCallback {
}
