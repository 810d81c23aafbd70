package permission;

import java.util.List;

/** Permission list helpers of the permission requests. */
public final class PermissionListUtils {

    private PermissionListUtils() {
    }

    /** Whether the list holds the permission (by name). */
    public static boolean contains(List<String> permissions, String permission) {
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (p != null && p.equalsIgnoreCase(permission)) {
                return true;
            }
        }
        return false;
    }
}
