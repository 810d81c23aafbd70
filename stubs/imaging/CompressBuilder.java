// Stand-in for Luban's Builder (the image compressor is not served), used by UserInfoActivity: each source (a Uri,
// or a path) is decoded and written again as a JPEG at quality 80 in the cache folder.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import compress.CompressListener;

public class CompressBuilder {
    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    public CompressListener listener;

    public CompressBuilder(Context context) {
        this.context = context;
    }

    public CompressBuilder load(List<?> list) {
        if (list != null) {
            sources.addAll(list);
        }
        return this;
    }

    /**
     * Compresses each source synchronously on the calling thread and calls the listener there,
     * unlike Luban, which compresses on a background executor and delivers listener calls through
     * a main-thread handler.
     */
    public void launch() {
        for (Object source : sources) {
            String key = String.valueOf(source);
            if (listener != null) {
                listener.onStart();
            }
            try {
                File out = compress(source);
                if (listener != null) {
                    listener.onSuccess(key, out);
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    listener.onError(key, e);
                }
            }
        }
    }

    private File compress(Object source) throws IOException {
        Uri uri = source instanceof Uri ? (Uri) source : Uri.fromFile(new File(String.valueOf(source)));
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        return out;
    }
}
