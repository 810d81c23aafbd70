/*
 * Downloads an image URL on a background thread into the activity's app-specific Pictures
 * directory, then saves it and reports the outcome on the main thread. doInBackground streams the
 * response body into a timestamped .jpg and returns a DownloadResult. onPostExecute passes the
 * file to FileUtils3.saveImage only when the result succeeded and the file exists, then notifies
 * the callback in a way chosen by its kind. I/O failures are logged and turned into an
 * unsuccessful result instead of being thrown.
 */
package app.audio;

import android.os.AsyncTask;
import android.os.Environment;

import actions.ActionCallback;

import app.picture.FileUtils3;
import app.picture.ToastUtils2;

import com.selviro.ai.R;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.base.BaseActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;


public final class ImageDownloadTask extends AsyncTask<Void, Void, DownloadResult> {

    /**
     * One client is shared by every task so OkHttp can reuse connections and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public final BaseActivity activity;
    public final String url;
    public final ActionCallback listener;

    public ImageDownloadTask(BaseActivity activity, String url, ActionCallback listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final DownloadResult doInBackground(Void... voids) {
        File outputFile = null;
        Response response = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        boolean copied = false;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            response = client.newCall(request).execute();

            // A non-2xx status goes to the catch block before any file is created, so the result
            // carries a null file.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            inputStream = response.body().source().inputStream();

            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            outputFile = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");

            fos = new FileOutputStream(outputFile);
            // Copies in 4 KB chunks until read returns -1 at end of stream, so memory use stays
            // fixed whatever the image size.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            // Closed before copied is set, so a failure while flushing the last bytes counts as a
            // failed download. The later close in finally does nothing on an already closed
            // stream.
            fos.close();
            copied = true;
        } catch (IOException e) {
            LogUtil.logError("DownloadImage", "Error: " + e.getMessage());
        } finally {
            // The stream, the body source and the response are closed on both the success and the
            // failure path.
            try {
                if (fos != null) fos.close();
                if (inputStream != null) inputStream.close();
                if (response != null) response.close();
            } catch (IOException e) {
                LogUtil.logError("DownloadImage", "Error closing streams" + e.getMessage());
            }
        }
        // 结果以响应是否成功且文件完整写入为准
        return new DownloadResult(outputFile, copied && response != null && response.isSuccessful());
    }

    @Override
    public final void onPostExecute(DownloadResult result) {
        boolean success = result.success;
        File outputFile = result.file;

        // The existence check means a file that was removed between the two steps is not passed to
        // saveImage.
        if (success && outputFile != null && outputFile.exists()) {
            FileUtils3.saveImage(activity, outputFile);
        }

        if (listener != null) {
            boolean isSuccess = result.success;
            // kind decides what target is: 15 means a WebActivity, and every other value requires
            // target to be a WebMsUsagePayActivity.
            int kind = listener.kind;
            Object target = listener.target;
            switch (kind) {
                case 15:
                    WebActivity activity = (WebActivity) target;
                    LogUtil.logInfo(activity.tag, "onDownloadFinished isSuccess " + isSuccess);
                    // A toast appears only on success; a failure is only logged.
                    if (isSuccess) ToastUtils2.show(activity, activity.getString(R.string.app_save_success));
                    break;
                default:
                    WebMsUsagePayActivity web = (WebMsUsagePayActivity) target;
                    LogUtil.logInfo(web.tag, "onDownloadFinished isSuccess " + isSuccess);
                    if (isSuccess) ToastUtils2.show(web, web.getString(R.string.app_save_success));
                    break;
            }
        }
    }
}
