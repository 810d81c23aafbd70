/*
 * Listener for the record summary screen that fills three roles. As a text input callback it
 * renames the record. As a media callback it keeps the play button, duration text, progress bar
 * and highlight in step with playback. It also logs a successful export. Renaming sets the title
 * view at once, while the stored record is updated through a RecordManager lookup by the view
 * model's record id.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;

import java.util.concurrent.ExecutorService;

import app.audio.LogUtil;
import app.audio.MediaCallback;
import app.audio.ShareCallback;
import app.databinding.RecordSummaryBinding;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;

public final class RecordSummaryListener implements InputCallback, ShareCallback, MediaCallback {
    public final RecordSummaryActivity activity;

    public RecordSummaryListener(RecordSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm(String text) {
        // Empty input is ignored, so neither the stored title nor the shown title changes.
        if (StringUtils2.isEmpty(text)) {
            return;
        }
        RecordSummaryActivity recordSummaryActivity = this.activity;
        RecordSummaryViewModel viewModel = recordSummaryActivity.viewModel;
        viewModel.getClass();
        if (!StringUtils2.isEmpty(text)) {
            ExecutorService executor = RecordManager.executor;
            RecordManager recordManager = RecordManagerHolder.recordManager;
            long recordId = viewModel.recordId;
            recordManager.getClass();
            // The record is looked up by the view model's id, and an EntityFieldUpdater carrying
            // the manager and the new text is passed as the lookup's callback.
            recordManager.queryRecordById(recordId, new EntityFieldUpdater(recordManager, text, 1));
        }
        ((RecordSummaryBinding) recordSummaryActivity.binding).titleText.setText(text);
    }

    @Override
    public final void onError(String message) {
        // Errors are only shown as a toast.
        ToastUtils2.show(this.activity, message);
    }

    @Override
    public final void onCompletion() {
        LogUtil.logDebug("RecordSummaryActivity", "onCompletion");
        // Completion and pause both deselect the play button, so it shows as not playing.
        int mode = RecordSummaryActivity.MODE_NONE;
        ((RecordSummaryBinding) this.activity.binding).playButton.setSelected(false);
    }

    @Override
    public final void onPause() {
        LogUtil.logDebug("RecordSummaryActivity", "onPause");
        int mode = RecordSummaryActivity.MODE_NONE;
        ((RecordSummaryBinding) this.activity.binding).playButton.setSelected(false);
    }

    @Override
    public final void onPrepared() {
        LogUtil.logDebug("RecordSummaryActivity", "onPrepared");
        int mode = RecordSummaryActivity.MODE_NONE;
        RecordSummaryActivity recordSummaryActivity = this.activity;
        TextView durationText = ((RecordSummaryBinding) recordSummaryActivity.binding).durationText;
        MediaPlayer mediaPlayer = (MediaPlayer) recordSummaryActivity.playerHolder.mediaPlayer;
        // The duration falls back to 0 when playerHolder has no MediaPlayer, so the text is always
        // set.
        durationText.setText(TimeFormatUtils.formatDuration(mediaPlayer != null ? mediaPlayer.getDuration() : 0));
    }

    @Override
    public final void onStart() {
        LogUtil.logDebug("RecordSummaryActivity", "onStart");
        int mode = RecordSummaryActivity.MODE_NONE;
        RecordSummaryActivity recordSummaryActivity = this.activity;
        ((RecordSummaryBinding) recordSummaryActivity.binding).playButton.setSelected(true);
        // The highlight is refreshed whenever playback starts, progresses or finishes a seek.
        RecordSummaryActivity.updateHighlight(recordSummaryActivity);
    }

    @Override
    public final void onProgress(int progress) {
        a0_2.n(progress, "onProgressUpdate ", "RecordSummaryActivity");
        int mode = RecordSummaryActivity.MODE_NONE;
        RecordSummaryActivity recordSummaryActivity = this.activity;
        ((RecordSummaryBinding) recordSummaryActivity.binding).progressBar.setProgress(progress);
        RecordSummaryActivity.updateHighlight(recordSummaryActivity);
    }

    @Override
    public final void onSeekComplete() {
        LogUtil.logDebug("RecordSummaryActivity", "onSeekComplete");
        RecordSummaryActivity recordSummaryActivity = this.activity;
        // A finished seek always resumes playback through playerHolder.play(), even if playback
        // was paused before the seek.
        recordSummaryActivity.playerHolder.play();
        RecordSummaryActivity.updateHighlight(recordSummaryActivity);
    }

    @Override
    public final void onStop() {
        LogUtil.logDebug("RecordSummaryActivity", "onStop");
    }

    @Override
    public final void onSuccess() {
        // A successful export is only logged.
        LogUtil.logInfo("RecordSummaryActivity", "exportMindMap success");
    }
}
