package camera;

import java.io.File;

/**
 * Download callbacks: onProgress gets an integer percent, onFinish the saved file, onFailure a
 * missing body or a failed read or write.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(File file);

    void onFailure();
}
