package feature.usage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * A small holder with several roles. As a native-library loader (no-arg constructor): loadLibrary
 * loads lib{name}.so from the system library path, else from the app's native library folder.
 * As a screen holder: activity is the screen a permission request was made from. The five-value
 * constructor keeps a context and two collaborators under a kind.
 */
public final class HomeHolder {
    private static final String TAG = "ReLinker";

    public final int kind;
    public Object activity;
    public Object context;
    public Object first;
    public Object second;

    public HomeHolder() {
        this.kind = 0;
    }

    public HomeHolder(Object context, Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public void loadLibrary(Context context, String libraryName) {
        try {
            System.loadLibrary(libraryName);
            log("%s was loaded normally!", libraryName);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, "lib" + libraryName + ".so");
            log("Loading the library normally failed, trying %s", file.getAbsolutePath());
            System.load(file.getAbsolutePath());
        }
    }
}
