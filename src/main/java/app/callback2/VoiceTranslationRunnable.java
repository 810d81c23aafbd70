/*
 * Runs in two stages around one DispatchTask. Action 0 sets layoutTip's visibility and posts a new
 * runnable with action 1 to run 500 ms later; action 1 sets layoutTip to the other visibility
 * value and then runs the task. The task therefore runs only after the delay has passed.
 */
package app.callback2;

import com.selviro.ai.ui.VoiceTranslationActivity;

import app.audio.DefaultListenerHolder;
import app.databinding.VoiceTranslationBinding;
import app.dispatch.DispatchTask;

public final class VoiceTranslationRunnable implements Runnable {
    public final VoiceTranslationActivity activity;
    public final int action;
    /**
     * Passed unchanged into the second stage, which is the only place it runs.
     */
    public final DispatchTask task;

    public VoiceTranslationRunnable(VoiceTranslationActivity activity, DispatchTask dispatchTask, int action) {
        this.action = action;
        this.activity = activity;
        this.task = dispatchTask;
    }

    @Override
    public final void run() {
        int action = this.action;
        DispatchTask dispatchTask = this.task;
        VoiceTranslationActivity voiceTranslationActivity = this.activity;
        switch (action) {
            // The second stage is scheduled through postDelayed on
            // DefaultListenerHolder.defaultClickListener.
            case 0:
                ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).layoutTip.setVisibility(0);
                // Hide the view again after 500 ms, then run the task
                DefaultListenerHolder.defaultClickListener.postDelayed(new VoiceTranslationRunnable(voiceTranslationActivity, dispatchTask, 1), 500L);
                break;
            // Any action other than 0 is the second stage; layoutTip changes before the task runs.
            default:
                ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).layoutTip.setVisibility(8);
                dispatchTask.run();
                break;
        }
    }
}
