package feature.usage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.compress.CompressListener;

/**
 * A kind-picked holder; kind 3 carries the three third-party login fields (openid, nickname, avatar);
 * kind 4 is an image compression job.
 */
public final class CallTransDao {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /** The screen this holder acts for (MultiCallback kind 14: a SettingsActivity). */
    public Object activity;
    /** Kind 4 (dao.DaoProvider): told as each picked image is compressed. */
    public CompressListener callback;

    public CallTransDao(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the images to compress (Uris or file paths); first holds the Context. */
    public void setItems(ArrayList items) {
        this.second = new ArrayList(items);
    }

    /**
     * Kind 4: compresses each image to a JPEG in the cache folder on a background thread; callback is
     * told on the main thread (onStart, then onSuccess or onError for each image).
     */
    public void execute() {
        final Context context = (Context) this.first;
        final ArrayList items = this.second == null ? new ArrayList() : (ArrayList) this.second;
        final CompressListener listener = this.callback;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (Object item : items) {
                final String source = String.valueOf(item);
                if (listener != null) {
                    main.post(listener::onStart);
                }
                try {
                    final File file = compress(context, item);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(source, file));
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(source, e));
                    }
                }
            }
        }, "image-compress").start();
    }

    private static File compress(Context context, Object item) throws IOException {
        Bitmap bitmap;
        if (item instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) item)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            bitmap = BitmapFactory.decodeFile(String.valueOf(item));
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + item);
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
