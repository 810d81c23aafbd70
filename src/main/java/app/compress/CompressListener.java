package app.compress;

import java.io.File;

/** Progress of one image compression (source path, compressed file). */
public interface CompressListener {
    void onStart();

    void onSuccess(String source, File file);

    void onError(String source, Throwable error);
}
