package xf;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/** PictureSelector's compress answer (source path, compressed path) under the app's name. */
public interface c_2 extends OnKeyValueResultCallbackListener {
}
