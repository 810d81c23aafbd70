// Stand-in for PictureSelector's OnKeyValueResultCallbackListener under the name UserInfoActivity uses.
package listener;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface KeyValueResultCallback extends OnKeyValueResultCallbackListener {
}
