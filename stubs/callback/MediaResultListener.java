// Stand-in for PictureSelector's OnResultCallbackListener<LocalMedia> under the name FeedbackActivity uses.
package callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public interface MediaResultListener extends OnResultCallbackListener<LocalMedia> {
}
