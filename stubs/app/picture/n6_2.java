// Stand-in for PictureSelector's SdkVersionUtils under a minified name (e: Android 10 or later), used by VariantHolder.
package app.picture;

import android.os.Build;

public final class n6_2 {
    private n6_2() {
    }

    public static boolean e() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
