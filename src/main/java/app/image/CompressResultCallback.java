package app.image;

/** Receives the compressed path for a source path (null when compression failed). */
public interface CompressResultCallback {
    void onResult(String source, String compressedPath);
}
