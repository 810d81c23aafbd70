/*
 * Observes LiveData for the AI chat call screen, where the mode chosen at construction fixes what
 * type the incoming value is cast to and how the screen reacts. Mode 0 toasts an error message,
 * mode 1 closes the screen on one task state, mode 2 refreshes the message list, and any other
 * mode shows a paused or running flag on the pause button.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.ui.AIChatCallActivity;

import app.audio.DefaultListenerHolder;
import app.concurrent.FutureRunnable;
import app.picture.ToastUtils2;
import databinding.AIChatCallBinding;

import java.util.List;

public final class AIChatCallObserver implements Observer {
    public final int mode;
    public final AIChatCallActivity activity;


    public AIChatCallObserver(AIChatCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0:
                ErrorMsg errorMsg = (ErrorMsg) value;
                ToastUtils2.show(activity, errorMsg.toString());
                break;

            case 1:
                StateInfo stateInfo = (StateInfo) value;
                // Compares by enum position, so reordering the TaskState constants changes which
                // state finishes the activity.
                if (stateInfo.getState().ordinal() == 5) {
                    activity.finish();
                }
                break;

            case 2:
                List msgList = (List) value;
                activity.adapter.submitList(msgList);

                // After submitList, hands the same list to a FutureRunnable that is posted to run
                // 100 ms later.
                DefaultListenerHolder.instance.postDelayed(new FutureRunnable(9, activity, msgList, false), 100L);
                break;


            default:
                Boolean stopped = (Boolean) value;
                // True deselects btnPause and hides layoutRunning; false selects it and shows
                // layoutRunning.
                if (stopped) {
                    ((AIChatCallBinding) activity.viewBinding).btnPause.setSelected(false);
                    ((AIChatCallBinding) activity.viewBinding).layoutRunning.setVisibility(View.INVISIBLE);
                } else {
                    ((AIChatCallBinding) activity.viewBinding).btnPause.setSelected(true);
                    ((AIChatCallBinding) activity.viewBinding).layoutRunning.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
