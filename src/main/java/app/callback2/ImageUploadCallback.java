/*
 * Receives the Retrofit result of uploading a feedback image read from a local path. Both outcomes
 * first call updateOnUiThread on the activity. A network failure, a missing body, a non-zero error
 * code, or a missing or empty returned path all show the feedback-failed dialog. Only a successful
 * response with a path stores the local File and the server path on the activity and shows the
 * image.
 */
package app.callback2;

import com.selviro.ai.R;
import com.selviro.ai.data.response.UploadImageResponse;
import com.selviro.ai.ui.FeedbackActivity;
import app.audio.LogUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.picture.StringUtils2;

import java.io.File;

/**
 * 图片上传回调
 *
 * HTTP回调功能：
 * 1. onFailure() - 上传失败
 * 2. onResponse() - 上传响应（解析返回的图片路径）
 *
 * path 为本地图片文件路径
 */
public final class ImageUploadCallback implements Callback {
    public final FeedbackActivity activity;
    public final String path;

    public ImageUploadCallback(FeedbackActivity activity, String str) {
        this.activity = activity;
        this.path = str;
    }

    /**
     * 上传失败
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        FeedbackActivity activity = this.activity;
        // Runs before logging and before the dialog, the same as in onResponse, so both outcomes
        // start with the same activity update.
        FeedbackActivity.updateOnUiThread(activity);
        LogUtil.logError(activity.tag, "uploadImageFile error " + th.getMessage());
        activity.showConfirmDialog(activity.getString(R.string.toast_feedback_failed));
    }

    /**
     * 上传响应
     */
    @Override
    public final void onResponse(Call call, Response rawResponse) {
        FeedbackActivity activity = this.activity;
        FeedbackActivity.updateOnUiThread(activity);
        // Retrofit returns a null body for unsuccessful HTTP responses. The null check below then
        // shows the failure dialog.
        UploadImageResponse uploadImageResponse = (UploadImageResponse) rawResponse.body();
        LogUtil.logInfo(activity.tag, "uploadPic " + rawResponse);
        if (uploadImageResponse == null) {
            activity.showConfirmDialog(activity.getString(R.string.toast_feedback_failed));
        } else if (uploadImageResponse.getErrorCode() != 0) {
            activity.showConfirmDialog(activity.getString(R.string.toast_feedback_failed));
        } else {
            UploadImageResponse.Data data = uploadImageResponse.getData();
            if (data == null || StringUtils2.isEmpty(data.getPath())) {
                activity.showConfirmDialog(activity.getString(R.string.toast_feedback_failed));
                return;
            }
            // The local File and the returned server path are stored together, and only on this
            // branch, so a failed upload leaves the earlier values unchanged.
            activity.imageFile = new File(this.path);
            activity.imagePath = data.getPath();
            FeedbackActivity.setImage(activity, activity.imageFile);
        }
    }
}
