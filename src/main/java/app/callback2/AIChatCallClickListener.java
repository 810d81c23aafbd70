/*
 * Handles every button click on the AI chat call screen, with the mode passed at construction
 * choosing the action. Modes 1 and 2 switch between the active and inactive control layouts and
 * record the choice in activity.isActive, which mode 3 reads to restore the right layout when it
 * closes the "more" panel. Modes 0 and 4 read LiveData held by activity.callViewModel, creating it
 * and subscribing it to callModel on first use, so those view model fields may still be null
 * before any click. Any other mode finishes the activity.
 */
package app.callback2;
import androidx.lifecycle.c0_2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.StateInfo;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import databinding.AIChatCallBinding;
import state.TaskState;

public final class AIChatCallClickListener implements View.OnClickListener {

    public final int mode;
    public final AIChatCallActivity activity;
    public AIChatCallClickListener(AIChatCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // The state LiveData is created lazily, and the null check registers observeState
                // only once however many back clicks happen.
                if (activity.callViewModel.stateLiveData == null) {
                    activity.callViewModel.stateLiveData = new c0_2<>();
                    activity.callViewModel.callModel.observeState(new StateCallback(activity.callViewModel, 1));
                }
                // Reads whatever value is held right now; while no state has arrived the value is
                // null and the click falls through to finish.
                StateInfo info = (StateInfo) activity.callViewModel.stateLiveData.getValue();
                // Only a RUNNING task asks for confirmation before hanging up; any other or
                // unknown state closes the screen directly.
                if (info != null && info.getState() == TaskState.RUNNING) {
                    activity.showHangupDialog();
                } else {
                    activity.finish();
                }
                break;
            }

            case 1:
                ((AIChatCallBinding) activity.viewBinding).layoutActive.setVisibility(View.INVISIBLE);
                ((AIChatCallBinding) activity.viewBinding).layoutInactive.setVisibility(View.VISIBLE);
                activity.isActive = false;
                break;

            case 2:
                ((AIChatCallBinding) activity.viewBinding).layoutInactive.setVisibility(View.INVISIBLE);
                ((AIChatCallBinding) activity.viewBinding).layoutActive.setVisibility(View.VISIBLE);
                activity.isActive = true;
                break;

            case 3:
                // Works as a toggle: a visible "more" panel is hidden and btnMore deselected,
                // otherwise the panel is shown and both the active and inactive layouts are hidden
                // beneath it.
                if (((AIChatCallBinding) activity.viewBinding).layoutMore.getVisibility() == View.VISIBLE) {
                    ((AIChatCallBinding) activity.viewBinding).btnMore.setSelected(false);
                    ((AIChatCallBinding) activity.viewBinding).layoutMore.setVisibility(View.INVISIBLE);
                    ((AIChatCallBinding) activity.viewBinding).layoutActive.setVisibility(activity.isActive ? View.VISIBLE : View.INVISIBLE);
                    ((AIChatCallBinding) activity.viewBinding).layoutInactive.setVisibility(activity.isActive ? View.INVISIBLE : View.VISIBLE);
                } else {
                    ((AIChatCallBinding) activity.viewBinding).btnMore.setSelected(true);
                    ((AIChatCallBinding) activity.viewBinding).layoutMore.setVisibility(View.VISIBLE);
                    ((AIChatCallBinding) activity.viewBinding).layoutActive.setVisibility(View.INVISIBLE);
                    ((AIChatCallBinding) activity.viewBinding).layoutInactive.setVisibility(View.INVISIBLE);
                }
                break;

            case 4: {
                // Same lazy set-up as mode 0, here for the stop flag, with the new LiveData
                // wrapped in a LiveDataCallback passed to observeStop.
                if (activity.callViewModel.stopLiveData == null) {
                    c0_2 stopLiveData = activity.callViewModel.stopLiveData = new c0_2<>();
                    activity.callViewModel.callModel.observeStop(new LiveDataCallback(stopLiveData, 1));
                }
                Boolean stopped = (Boolean) activity.callViewModel.stopLiveData.getValue();
                // A null flag counts as not stopped, so a click before any value arrives pauses
                // the call; only true resumes it.
                if (stopped != null && stopped) {
                    activity.callViewModel.callModel.resume();
                } else {
                    activity.callViewModel.callModel.pause();
                }
                break;
            }


            default:
                activity.finish();
                break;
        }
    }
}
