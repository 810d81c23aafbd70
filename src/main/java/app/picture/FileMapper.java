/*
 * Maps the whole file behind a content URI into a read-only buffer, opening it through the content
 * resolver; any failure gives null.
 */
package app.picture;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a content URI's file into memory, read-only; null when it cannot be opened. */
public final class FileMapper {

    private FileMapper() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // The mapping covers bytes 0 to the channel's size and, per FileChannel.map, stays
                // valid after the stream and descriptor close on return.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
