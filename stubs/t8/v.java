// Stand-in for ExoPlayer's Util under its minified name (a = SDK_INT, f = closeQuietly), used by com.selviro.ai.manager.CacheIndexStore.
package t8;

import android.os.Build;

import java.io.Closeable;
import java.io.IOException;

public final class v {
    public static final int a = Build.VERSION.SDK_INT;

    private v() {
    }

    public static void f(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // ignored, as closeQuietly does
        }
    }
}
