// Stand-in for CameraX's Logger, used by CallbackAdapter (kind 27).
package support;

import android.util.Log;

/** Debug logging of the camera code. */
public final class CameraLogger {

    private CameraLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
