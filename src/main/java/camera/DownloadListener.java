package camera;

import java.io.File;

/**
 * Download callbacks: onProgress gets an integer percent, onFinish the saved file.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(File file);
}
