/*
 * Relays audio player events to the card record summary screen and handles that screen's summary
 * confirm dialog. Start, pause and completion keep the play button's selected state in step with
 * playback. Prepare shows the track length and progress moves the seek bar. Start, progress and
 * seek completion refresh the highlight through updateHighlight. Most events are also logged under
 * the activity's tag.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.widget.TextView;

import app.audio.LogUtil;
import app.audio.MediaCallback;
import binding.CardRecordSummaryBinding;
import app.picture.TimeFormatUtils;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;

public final class MediaPlayerListener implements MediaCallback, DialogCallback {
    public final CardRecordSummaryActivity activity;

    public MediaPlayerListener(CardRecordSummaryActivity cardRecordSummaryActivity) {
        this.activity = cardRecordSummaryActivity;
    }

    @Override // app.audio.MediaCallback
    public final void onCompletion() {
        // Completion and pause both clear the play button's selected state; only onStart sets it.
        LogUtil.logDebug("CardRecordSummaryActivity", "onCompletion");
        int i = CardRecordSummaryActivity.DEFAULT_TAB;
        ((CardRecordSummaryBinding) this.activity.viewBinding).playButton.setSelected(false);
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onCancel() {
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onConfirm() {
        int i = CardRecordSummaryActivity.DEFAULT_TAB;
        CardRecordSummaryActivity cardRecordSummaryActivity = this.activity;
        TemplateDialogFragment templateDialogFragment = cardRecordSummaryActivity.templateDialog;
        // The template dialog is not created here, so it must already exist on the activity. If it
        // is already showing, the call returns without changing its listener.
        if (templateDialogFragment.isAdded()) {
            return;
        }
        // Template choices go to a SummaryTemplateListener with action 0. That is the code whose
        // onCancel switches to tab 1 when no summary is loading.
        templateDialogFragment.listener = new SummaryTemplateListener(cardRecordSummaryActivity, 0);
        templateDialogFragment.show(cardRecordSummaryActivity.getSupportFragmentManager(), "CardRecordSummaryActivity");
    }

    @Override // app.audio.MediaCallback
    public final void onPause() {
        LogUtil.logDebug("CardRecordSummaryActivity", "onPause");
        int i = CardRecordSummaryActivity.DEFAULT_TAB;
        ((CardRecordSummaryBinding) this.activity.viewBinding).playButton.setSelected(false);
    }

    @Override // app.audio.MediaCallback
    public final void onPrepared() {
        LogUtil.logDebug("CardRecordSummaryActivity", "onPrepared");
        int i = CardRecordSummaryActivity.DEFAULT_TAB;
        TextView textView = ((CardRecordSummaryBinding) this.activity.viewBinding).durationText;
        // With no MediaPlayer the duration falls back to 0, so the label shows the formatted value
        // of 0 instead of failing.
        MediaPlayer mediaPlayer = (MediaPlayer) this.activity.audioPlayer.mediaPlayer;
        textView.setText(TimeFormatUtils.formatDuration(mediaPlayer != null ? mediaPlayer.getDuration() : 0));
    }

    @Override // app.audio.MediaCallback
    public final void onProgress(int i) {
        com.umeng.analytics.pro.a0_2.n(i, "onProgressUpdate ", "CardRecordSummaryActivity");
        ((CardRecordSummaryBinding) this.activity.viewBinding).seekBar.setProgress(i);
        CardRecordSummaryActivity.updateHighlight(this.activity);
    }

    @Override // app.audio.MediaCallback
    public final void onSeekComplete() {
        LogUtil.logDebug("CardRecordSummaryActivity", "onSeekComplete");
        CardRecordSummaryActivity cardRecordSummaryActivity = this.activity;
        // Playback resumes once a seek finishes, and the highlight is then refreshed for the new
        // position.
        cardRecordSummaryActivity.audioPlayer.play();
        CardRecordSummaryActivity.updateHighlight(cardRecordSummaryActivity);
    }

    @Override // app.audio.MediaCallback
    public final void onStart() {
        LogUtil.logDebug("CardRecordSummaryActivity", "onStart");
        int i = CardRecordSummaryActivity.DEFAULT_TAB;
        ((CardRecordSummaryBinding) this.activity.viewBinding).playButton.setSelected(true);
        CardRecordSummaryActivity.updateHighlight(this.activity);
    }

    @Override // app.audio.MediaCallback
    public final void onStop() {
        LogUtil.logDebug("CardRecordSummaryActivity", "onStop");
    }
}
