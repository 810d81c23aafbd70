package app.callback2;

import com.google.gson.JsonObject;
import com.selviro.ai.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.ui.FeedbackActivity;

import app.aiapi.OriginalSoundApi;
import app.audio.LogUtil;
import callback2.UploadListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0: the feedback of a FeedbackActivity waits for its log upload (LogUploadTask kind 0); when the
 * upload ends, uploaded or skipped, the feedback is submitted with the log URLs collected so far, and the
 * activity's progress dialog is dismissed and the outcome shown.
 */
public final class SportModePickListener implements UploadListener {
    public final int kind;
    public final FeedbackActivity activity;
    public final String content;
    public final String contact;

    public SportModePickListener(int kind, FeedbackActivity activity, String content, String contact) {
        this.kind = kind;
        this.activity = activity;
        this.content = content;
        this.contact = contact;
    }

    /**
     * Launch role (app.picture.FutureLauncher, for app.dispatch.DispatchRunnable's work start): the
     * block to run, the context it runs in and how it starts.
     */
    public coroutinecontext.CoroutineContext coroutineContext;
    public coroutines.StartMode startMode;
    public work.WorkRunBlock block;

    public SportModePickListener(coroutinecontext.CoroutineContext coroutineContext, coroutines.StartMode startMode, work.WorkRunBlock block) {
        this(-1, null, null, null);
        this.coroutineContext = coroutineContext;
        this.startMode = startMode;
        this.block = block;
    }

    /** Set once the camera preview no longer uses its surface (the release listener role). */
    public volatile boolean released;

    /** The camera preview's surface is no longer used (DialogDispatchRunnable kind 21, ModelTask kind 5). */
    public final void release() {
        released = true;
    }

    public final void onRelease() {
        release();
    }

    /** The same notice posted later (com.galvozo.fota.DispatchRunnable kind 28): the surface is no longer used. */
    public final void onPick() {
        release();
    }

    /** The log upload ended without an upload (no logs, or too large). */
    @Override
    public final void onFinish() {
        onComplete();
    }

    /** The log upload ended; submits the feedback. */
    public final void onComplete() {
        String image = activity.imagePath == null ? "" : activity.imagePath;
        OriginalSoundApi.getService()
                .submitFeedback(image, "0", "", content, contact, activity.logUrls)
                .enqueue(new Callback<CommonResponse<JsonObject>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<JsonObject>> call, Response<CommonResponse<JsonObject>> response) {
                        CommonResponse<JsonObject> body = response.body();
                        boolean ok = body != null && body.getErrorCode() == 0;
                        showResult(ok ? R.string.request_submitted : R.string.toast_feedback_failed);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<JsonObject>> call, Throwable throwable) {
                        LogUtil.logError(activity.tag, "submitFeedback error " + throwable.getMessage());
                        showResult(R.string.toast_feedback_failed);
                    }
                });
    }

    private void showResult(int messageRes) {
        FeedbackActivity.updateOnUiThread(activity);
        activity.runOnUiThread(() -> activity.showConfirmDialog(activity.getString(messageRes)));
    }
}
