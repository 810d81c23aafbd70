// Stand-in for PermissionX's set of special permissions (asked outside the normal runtime flow), used by VariantHolder.
package of;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<String> a = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.BODY_SENSORS_BACKGROUND")));

    private a_2() {
    }
}
