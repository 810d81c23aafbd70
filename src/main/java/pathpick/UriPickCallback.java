package pathpick;

import app.image.CompressResultCallback;

/**
 * Told the path of a picked image: path is the source, path2 the compressed copy (null or empty when
 * compression failed). As a CompressResultCallback the compression result lands here.
 */
public interface UriPickCallback extends CompressResultCallback {
    void onAvatarPathPicked(String path, String path2);

    @Override
    default void onResult(String source, String compressedPath) {
        onAvatarPathPicked(source, compressedPath);
    }
}
