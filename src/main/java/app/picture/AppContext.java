package app.picture;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * The AI module's context, set by FeatureAi.init, and the output file of a camera capture.
 */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    /**
     * The file a camera capture is written to: in outputDir when given, else in the app's
     * pictures (type 1) or movies (type 2) folder; named fileName, else "IMG_"/"VID_" plus the
     * time and the format (".jpg"/".mp4" when none).
     */
    public static File createCameraFile(Context ctx, String fileName, String format, int type, String outputDir) {
        File dir;
        if (!TextUtils.isEmpty(outputDir)) {
            dir = new File(outputDir);
        } else {
            dir = ctx.getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = ctx.getFilesDir();
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            String ext = !TextUtils.isEmpty(format) ? format : (type == 2 ? ".mp4" : ".jpg");
            name = (type == 2 ? "VID_" : "IMG_") + System.currentTimeMillis() + ext;
        }
        return new File(dir, name);
    }
}
