/*
 * Receives the result of uploading one compressed log file through Retrofit. Success means a
 * non-null body with error code 0 and a non-empty URL, and that URL is added to the activity's
 * logUrls; every other outcome only logs. Both callbacks then queue a mode-1 LogUploadTask for the
 * same path on BackgroundExecutor and call onComplete on the owning task's payload, so the caller
 * hears back whether or not the upload worked.
 */
package app.callback2;

import com.selviro.ai.data.response.UploadFileResponse;
import com.selviro.ai.ui.FeedbackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import threading.BackgroundExecutor;
import app.picture.StringUtils2;
import app.audio.LogUtil;

public final class LogUploadCallback implements Callback {
    public final LogUploadTask owner;
    public final String compressedLogPath;

    public LogUploadCallback(LogUploadTask owner, String compressedLogPath) {
        this.owner = owner;
        this.compressedLogPath = compressedLogPath;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        LogUploadTask task = this.owner;
        FeedbackActivity activity = task.activity;
        int value = FeedbackActivity.DEFAULT_VALUE;
        String tag = activity.tag;
        String logPath = this.compressedLogPath;
        LogUtil.logError(tag, "日志压缩包上传异常 " + logPath + " " + throwable.getMessage());
        // A failure schedules the same follow-up task as a response, so the follow-up for this
        // path does not depend on the upload's outcome.
        LogUploadTask nextTask = new LogUploadTask(activity, logPath, 1);
        BackgroundExecutor.execute(nextTask);
        ((SportModePickListener)task.payload).onComplete();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LogUploadTask task = this.owner;
        FeedbackActivity activity = task.activity;
        // Retrofit calls onResponse for any HTTP status, and body() is null for non-2xx replies,
        // so those land in the last error branch.
        UploadFileResponse body = (UploadFileResponse)response.body();
        String logPath = this.compressedLogPath;
        String localPath = logPath;

        if (body != null && body.getErrorCode() == 0) {
            UploadFileResponse.Data data = body.getData();
            if (data != null && !StringUtils2.isEmpty(data.getUrl())) {
                int i = FeedbackActivity.DEFAULT_VALUE;
                LogUtil.logDebug(activity.tag, "日志压缩包上传成功 " + data.getUrl());
                activity.logUrls.add(data.getUrl());
            } else {
                int index = FeedbackActivity.DEFAULT_VALUE;
                LogUtil.logError(activity.tag, "日志压缩包上传失败，返回数据为空 " + localPath);
            }
        } else {
            int value = FeedbackActivity.DEFAULT_VALUE;
            LogUtil.logError(activity.tag, "日志压缩包上传失败 " + localPath + " response: " + body);
        }

        LogUploadTask nextTask = new LogUploadTask(activity, localPath, 1);
        BackgroundExecutor.execute(nextTask);
        ((SportModePickListener)task.payload).onComplete();
    }
}
