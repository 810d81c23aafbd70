package utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.picture.FileUtils3;

/** File helpers of the AI screens: saving a picture into the gallery. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The gallery entry of the copied picture, or null when it could not be saved. */
    public static Uri saveToGallery(Context context, File file) {
        return FileUtils3.saveImage(context, file);
    }
}
