/*
 * Handles throttled clicks on the call translation summary screen, with one behaviour per mode.
 * The modes switch to tab 1, 2 or 3, toggle audio playback, or toggle edit mode for the text. The
 * tab handlers also decide whether to show the summary confirm dialog, request a summary, resume
 * polling an existing task or render cached markdown. Those choices rest on flags and task ids in
 * the screen's view model. All state lives on the activity and its view model; this class holds
 * only the mode and the activity.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.selviro.ai.R;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.audio.ThrottledClickListener;
import app.media.AudioPlayer;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class CallTransSummaryTask extends ThrottledClickListener {
    public final int mode;
    public final CallTransSummaryActivity activity;

    /**
     * This constructor leaves the superclass's no-argument constructor in effect, unlike the
     * one-argument form.
     */
    public CallTransSummaryTask(final CallTransSummaryActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Fixes mode 4, which falls to the default edit-toggle branch, and passes 300L to the
     * superclass.
     */
    public CallTransSummaryTask(final CallTransSummaryActivity activity) {
        super(300L);
        this.mode = 4;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.mode) {
            case 0 -> activity.selectTab(1);

            case 1 -> {
                activity.selectTab(2);

                // Nothing more happens once summaryFlag is set. A non-empty summaryTaskId resumes
                // polling for that task; an empty one leads to the confirm dialog, guarded by
                // isAdded.
                if (!activity.viewModel.summaryFlag) {
                    if (StringUtils2.isEmpty(activity.viewModel.summaryTaskId)) {
                        final boolean summaryFinished = activity.viewModel.summaryFinished;

                        if (!summaryFinished) {
                            // Only reached while summaryFinished is false, so the toast never shows
                            if (summaryFinished) {
                                ToastUtils2.show(activity, activity.getString(R.string.summary_no));
                            } else {
                                final ConfirmDialogFragment summaryDialog = activity.summaryDialog;

                                if (!summaryDialog.isAdded()) {
                                    summaryDialog.callback = new CallTransSummaryDialogListener(activity);
                                    summaryDialog.show(activity.getSupportFragmentManager(), "CallTransSummaryActivity");
                                }
                            }
                        }
                    } else {
                        activity.viewModel.startSummaryPolling();
                    }
                }
            }

            case 2 -> {
                activity.selectTab(3);

                // While summaryReady is false, an existing mindMapTaskId resumes its polling. With
                // no id, a request goes out only if mindMapFinished is still false. Once
                // summaryReady is true, the stored text is rendered unless it is empty.
                if (!activity.viewModel.summaryReady) {
                    if (StringUtils2.isEmpty(activity.viewModel.mindMapTaskId)) {
                        if (!activity.viewModel.mindMapFinished) {
                            CallTransSummaryActivity.requestSummary(activity);
                        }
                    } else {
                        activity.viewModel.startMindMapPolling();
                    }
                } else {
                    final String cachedMarkdown = (String) activity.viewModel.getSummaryText().d();

                    if (!StringUtils2.isEmpty(cachedMarkdown)) {
                        activity.renderMarkdown(cachedMarkdown);
                    }
                }
            }

            case 3 -> {
                final AudioPlayer player = activity.mediaPlayerHolder;
                final MediaPlayer mediaPlayer = (MediaPlayer) player.mediaPlayer;

                // A null player, or one that is not playing, leads to play(); only a player that
                // is playing gets paused.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            }

            default -> {
                // enabled means the text is being edited. A click then commits it: the edit
                // field's text goes to the summary's live data (getMindMapText) and is saved as the
                // call's summary, and editing mode ends.
                if (activity.enabled) {
                    activity.viewBinding.ivEdit.setImageResource(R.drawable.ic_icon_02_done);
                    activity.viewBinding.tvContent.setVisibility(ViewGroup.VISIBLE);
                    activity.viewBinding.etContent.setVisibility(ViewGroup.INVISIBLE);

                    final String text = activity.viewBinding.etContent.getText().toString();

                    activity.viewModel.getMindMapText().i(text);

                    final RecordManager recordManager = RecordManagerHolder.recordManager;
                    recordManager.updateRecord(activity.viewModel.recordId, new EntityFieldUpdater(recordManager, text, 3));

                    activity.enabled = false;
                } else {
                    // Entering edit mode hides the static text, shows the edit field and sets the
                    // flag, so the next click commits.
                    activity.viewBinding.ivEdit.setImageResource(R.drawable.ic_icon_02);
                    activity.viewBinding.tvContent.setVisibility(ViewGroup.INVISIBLE);
                    activity.viewBinding.etContent.setVisibility(ViewGroup.VISIBLE);

                    activity.enabled = true;
                }
            }
        }
    }
}
