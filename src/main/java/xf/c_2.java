package xf;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * PictureSelector's compress answer (source path, compressed path) under the app's name; also taken where the screens
 * name it MediaCallback (onComplete) or KeyValueResultCallback.
 */
public interface c_2 extends OnKeyValueResultCallbackListener, listener.KeyValueResultCallback, callback.MediaCallback {
    @Override
    default void onComplete(String source, String compressedPath) {
        onCallback(source, compressedPath);
    }
}
