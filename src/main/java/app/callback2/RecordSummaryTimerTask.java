/*
 * Handles throttled clicks on the record summary screen, with the action choosing the button.
 * Action 0 selects the summary tab, 1 the mind map tab, 2 toggles audio playback, and any other
 * value toggles editing of the summary text. Both tab actions follow one rule: while the result is
 * not ready, polling resumes if a task id exists, and a new request starts only when none is in
 * flight, so repeated taps do not send duplicate requests.
 */
package app.callback2;

import android.media.MediaPlayer;
import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;

import app.audio.ThrottledClickListener;
import app.databinding.RecordSummaryBinding;
import app.picture.StringUtils2;

import java.util.concurrent.ExecutorService;

public final class RecordSummaryTimerTask extends ThrottledClickListener {
    public final int action;
    public final RecordSummaryActivity activity;

    /**
     * This constructor implicitly calls the base class's no-argument constructor, so the default
     * throttle applies.
     */
    public RecordSummaryTimerTask(RecordSummaryActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }


    /**
     * Fixes action 3, the edit toggle, and passes 300 to the throttling base class.
     */
    public RecordSummaryTimerTask(RecordSummaryActivity s){
        super(300L);
        this.action = 3;
        this.activity = s;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.action){
            case 0:
                int summaryMode = RecordSummaryActivity.MODE_NONE;

        this.activity.selectTab(2);
        RecordSummaryViewModel viewModel = this.activity.viewModel;

        // A ready summary only switches the tab. Otherwise: task id set resumes polling; no task
        // id and no request running opens the options dialog; no task id but a request running
        // does nothing.
        if (!viewModel.summaryReady) {
            if (!StringUtils2.isEmpty(viewModel.summaryTaskId)) {
                this.activity.viewModel.startSummaryPolling();
            } else if (!this.activity.viewModel.summaryRequesting) {
                RecordSummaryActivity.showOptionsDialog(this.activity);
            }
        }
                break;
            case 1:
                int mindMapMode = RecordSummaryActivity.MODE_NONE;

        this.activity.selectTab(3);

        RecordSummaryViewModel viewModel2 = this.activity.viewModel;
        if (!viewModel2.mindMapReady) {
            if (!StringUtils2.isEmpty(viewModel2.mindMapTaskId)) {
                this.activity.viewModel.startMindMapPolling();
            } else if (!this.activity.viewModel.mindMapRequesting) {
                // Unlike action 0, a missing mind map task starts the summary directly instead of
                // showing the options dialog.
                RecordSummaryActivity.startSummary(this.activity);
            }
        } else {
            // When the mind map is ready, its text is pushed into the map view again; empty text
            // is skipped.
            String mindMapText = (String) viewModel2.getMindMapText().d();
            if (!StringUtils2.isEmpty(mindMapText)) {
                activity.updateMarkmap(mindMapText);
            }
        }
                break;
            case 2:
                MediaPlayer mediaPlayer = (MediaPlayer) activity.playerHolder.mediaPlayer;
        // A null player counts as not playing, so the tap calls play.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            activity.playerHolder.pause();
        } else {
            activity.playerHolder.play();
        }
                break;
            default:

                // Toggles between editing and showing the summary text; leaving edit mode saves it
                if (activity.isReady) {
                    ((RecordSummaryBinding)activity.viewBinding).editButton.setImageResource(R.drawable.ic_edit);
                    ((RecordSummaryBinding)activity.viewBinding).summaryContent.setVisibility(View.VISIBLE);
                    ((RecordSummaryBinding)activity.viewBinding).summaryEditText.setVisibility(View.INVISIBLE);
                    RecordSummaryViewModel viewModel3 = activity.viewModel;
                    String content = ((RecordSummaryBinding)activity.viewBinding).summaryEditText.getText().toString();
                    // The edited text updates the summary live data and is then saved through the
                    // record manager under the view model's record id.
                    viewModel3.getSummaryText().i(content);
                    ExecutorService executor = RecordManager.executor;
                    RecordManagerHolder.instance.updateNote(viewModel3.recordId, content);
                    // isReady is true while editing, and it decides which branch the next tap
                    // takes.
                    activity.isReady = false;
                } else {
                    ((RecordSummaryBinding)activity.viewBinding).editButton.setImageResource(R.drawable.ic_select);
                    ((RecordSummaryBinding)activity.viewBinding).summaryContent.setVisibility(View.INVISIBLE);
                    ((RecordSummaryBinding)activity.viewBinding).summaryEditText.setVisibility(View.VISIBLE);
                    activity.isReady = true;
                }
        }

    }
}
