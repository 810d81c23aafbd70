package util;

import android.os.Build;

/**
 * The device's build facts as the player and camera code reads them.
 */
public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;

    private BuildInfo() {
    }
}
