package app.picture;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Screen width of bottom sheets, and saving a picked image into the app's files. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Writes the bitmap as JPEG to filesDir/images/{name}.jpg and gives its path. */
    public static String saveBitmap(String name, Bitmap bitmap, Context context) throws IOException {
        File folder = new File(context.getFilesDir(), "images");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File out = new File(folder, name + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out.getAbsolutePath();
    }
}
