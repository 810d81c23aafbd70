// Stand-in for PictureSelector's OnResultCallbackListener<LocalMedia> under the name UserInfoActivity uses.
package listener;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public interface ResultCallback extends OnResultCallbackListener<LocalMedia> {
}
