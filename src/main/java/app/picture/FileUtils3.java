/*
 * Copies an image file into the shared Pictures collection through MediaStore: insert a row naming
 * the file, then stream its bytes into that row's output stream. saveFile and openFile do the same
 * copy. A failed copy removes the half-made row and gives null.
 */
package app.picture;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies an image file into the phone's gallery (Pictures), under its own name. */
public final class FileUtils3 {
    private static final String TAG = "FileUtils3";

    private FileUtils3() {
    }

    /** The gallery entry, or null when the file could not be copied. */
    public static Uri saveImage(Context context, File file) {
        String name = file.getName();
        String lower = name.toLowerCase();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // Only a .png ending, in any case since the name was lower-cased, gives image/png; any
        // other name, such as photo.webp, is stored as image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, lower.endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the provider made no row, so there is nothing to write or remove.
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return uri;
        } catch (Exception e) {
            Log.e(TAG, "save " + file + " failed: " + e);
            // Removes the row inserted above so no empty entry stays in the gallery.
            resolver.delete(uri, null, null);
            return null;
        }
    }

    public static Uri saveFile(Context context, File file) {
        return saveImage(context, file);
    }

    public static Uri openFile(Context context, File file) {
        return saveImage(context, file);
    }
}
