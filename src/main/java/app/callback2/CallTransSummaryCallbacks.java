/*
 * Serves the call-transcription summary screen as its input-dialog, plain-dialog and
 * media-playback callback at once. The String confirm renames the record: non-empty text is passed
 * to RecordManager.updateRecord with an EntityFieldUpdater and is also set as the title text. The
 * no-argument confirm asks the activity to request a summary. The playback callbacks keep the play
 * button's selected state, the progress bar and the position and duration labels in step with the
 * MediaPlayer that mediaPlayerHolder holds, and show 0 when it is null.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.viewmodel.RecordDetailViewModel;

import java.util.concurrent.ExecutorService;

import app.audio.LogUtil;
import app.audio.MediaCallback;
import databinding.CallSummaryBinding;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;

// CallTransSummaryActivity: dialog confirm/cancel; playback controls onCompletion/onProgress/onPrepared/start/pause...
public final class CallTransSummaryCallbacks implements InputCallback, DialogCallback, MediaCallback {

    public final int kind;
    public final CallTransSummaryActivity activity;

    public CallTransSummaryCallbacks(CallTransSummaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfirm(String str) {
        // Ignore empty input
        if (StringUtils2.isEmpty(str)) {
            // Empty input returns before any update, leaving both the stored record and the title
            // view unchanged.
            return;
        }
        RecordDetailViewModel viewModel = activity.viewModel;
        if (StringUtils2.isEmpty(str)) {
            return;
        }
        ExecutorService executor = RecordManager.executor;
        RecordManager recordManager = RecordManagerHolder.instance;
        // updateRecord gets the view model's recordId together with this updater, which carries
        // the manager, the new text and selector 2.
        EntityFieldUpdater runnable = new EntityFieldUpdater(recordManager, str, 2);
        recordManager.updateRecord(viewModel.recordId, runnable);
        // Update view
        ((CallSummaryBinding) activity.viewBinding).titleText.setText(str);
    }

    @Override
    public void onConfirm() {
        // The summary request itself is in CallTransSummaryActivity.requestSummary; this confirm
        // only starts it.
        CallTransSummaryActivity.requestSummary(activity);
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 0:
                break;
        }
    }

    private void releasePlayer() {
    }

    private void resetPlaybackState() {
    }

    @Override
    public void onPause() {
        // Pause clears the play button's selected state and onStart sets it again, so the
        // selection follows whether audio is playing.
        LogUtil.logDebug("CallTransSummaryActivity", "onPause");
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        ((CallSummaryBinding) activity.viewBinding).playButton.setSelected(false);
    }

    @Override
    public void onStart() {
        LogUtil.logDebug("CallTransSummaryActivity", "onStart");
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        BaseActivity baseActivity = activity;
        ((CallSummaryBinding) baseActivity.viewBinding).playButton.setSelected(true);
        TextView positionText = ((CallSummaryBinding) baseActivity.viewBinding).positionText;
        // Each start resets the position label to the formatted zero time, so it does not show an
        // old position before the first progress update.
        String formattedTime = TimeFormatUtils.formatTimeUnit(0L);
        positionText.setText(formattedTime);
    }

    @Override
    public void onProgress(int total) {
        int progress = total;
        com.umeng.analytics.pro.a0_2.n(progress, "onProgressUpdate ", "CallTransSummaryActivity");
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        // Update progress bar
        CallTransSummaryActivity activity = this.activity;
        ((CallSummaryBinding) activity.viewBinding).progressBar.setProgress(total);
        // Update current time
        TextView positionText = ((CallSummaryBinding) activity.viewBinding).positionText;
        // The value passed in sets the bar, while the label shows the player's own current
        // position in milliseconds, formatted by TimeFormatUtils; if there is no player, 0 is
        // shown.
        MediaPlayer mediaPlayer = (MediaPlayer) activity.mediaPlayerHolder.mediaPlayer;
        String formattedTime = TimeFormatUtils.formatTimeUnit(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
        positionText.setText(formattedTime);
    }

    @Override
    public void onStop() {
        LogUtil.logDebug("CallTransSummaryActivity", "onStop");
    }

    @Override
    public void onPrepared() {
        LogUtil.logDebug("CallTransSummaryActivity", "onPrepared");
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        // Update total duration
        TextView durationText = ((CallSummaryBinding) activity.viewBinding).durationText;
        // The duration is read here because MediaPlayer reports a usable duration only after
        // preparation; a null player shows 0.
        MediaPlayer mediaPlayer = (MediaPlayer) activity.mediaPlayerHolder.mediaPlayer;
        String formattedTime = TimeFormatUtils.formatTimeUnit(mediaPlayer != null ? mediaPlayer.getDuration() : 0);
        durationText.setText(formattedTime);
    }

    @Override
    public void onSeekComplete() {
        LogUtil.logDebug("CallTransSummaryActivity", "onSeekComplete");
        activity.mediaPlayerHolder.handleSeekComplete();
    }

    @Override
    public void onCompletion() {
        LogUtil.logDebug("CallTransSummaryActivity", "onCompletion");
        final int defaultMode = CallTransSummaryActivity.defaultMode;
        // Reset play button
        CallTransSummaryActivity activity = this.activity;
        // Only the button is reset here. When MediaCompletionListener delivers the event, it calls
        // onProgress(100) right after this, which fills the bar and refreshes the position label.
        View playButton = ((CallSummaryBinding) activity.viewBinding).playButton;
        playButton.setSelected(false);
    }
}
