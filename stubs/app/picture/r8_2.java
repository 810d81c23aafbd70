// Stand-in for CameraX's Logger under a minified name (g = error with a throwable), used by VariantHolder.
package app.picture;

import android.util.Log;

public final class r8_2 {
    private r8_2() {
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
