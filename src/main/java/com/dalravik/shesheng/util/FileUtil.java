/*
 * Copies the content behind a content uri into the app cache, naming the copy after the uri's
 * display name, and returns the copy's absolute path or null.
 */
package com.dalravik.shesheng.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    // Copies the content behind the uri into the cache directory and returns the copy's path.
    public static String getPathFromUri(Context context, Uri uri) {
        // A null uri, or a null cursor from the resolver, returns null without copying.
        if (uri == null) {
            return null;
        }
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            // getName keeps only the part after the last separator, so the copy always lands
            // directly in the cache directory.
            String name = new File(returnCursor.getString(nameIndex)).getName();
            // FileOutputStream overwrites any cached file that already has this name.
            File file = new File(context.getCacheDir(), name);
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(file)) {
                int read;
                byte[] buffers = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                returnCursor.close();
            }
        }
        return null;
    }
}
