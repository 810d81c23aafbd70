package app.picture;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the AI module: delete, copy a picked document into a folder, save image bytes. */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** Deletes the file; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static boolean deletePath(String path) {
        return deleteFile(path);
    }

    /** Copies the content behind the uri into dir under its display name; null when that fails. */
    public static File copyUriToFile(Context context, Uri uri, String dir) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    String displayName = cursor.getString(index);
                    name = displayName != null ? new File(displayName).getName() : null;
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file_" + System.currentTimeMillis();
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File out = new File(folder, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the image to filesDir/images/{name}.png; the path, or "" when there is no image. */
    public static String saveImageBytes(Context context, String name, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        File folder = new File(context.getFilesDir(), "images");
        folder.mkdirs();
        File out = new File(folder, (TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name) + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(bytes);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether the selector style sets its own text for the camera cell's label (the grid then clears the layout's
     * text). The screens use no selector style, so the layout's text stays.
     */
    public static boolean isNotEmptyText() {
        return false;
    }
}
