/*
 * Handles throttled clicks on the simultaneous interpretation screen. Kind 0 checks the chosen
 * languages and then makes request 4 through RecyclerHolder. Kind 1 ends and saves the session,
 * and any other kind toggles dark mode. All branches read and change the activity's fields and
 * view model directly.
 */
package app.callback2;

import app.audio.ThrottledClickListener;
import databinding.SimulInterpBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import com.selviro.ai.R;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.viewmodel.SimulInterpViewModel;

public final class SimulInterpTask extends ThrottledClickListener {

    public final SimulInterpActivity activity;
    public final int kind;

    @Override
    public final void onThrottledClick() {
        switch (kind) {
            case 0: {
                SimulInterpActivity activity = this.activity;
                // An input language equal to the output language is refused with a toast before
                // anything else runs.
                if (StringUtils2.isEqual(activity.inLang, activity.outLang)) {
                    ToastUtils2.show(activity, activity.getString(R.string.same_point));
                    return;
                }
                // The pair passes only when both neitherEquals checks, one against cn_tibetan and
                // one against cn_uyghur, hold. Otherwise an error toast is shown and nothing is
                // requested.
                if (!(StringUtils2.neitherEquals(activity.inLang, activity.outLang, "cn_tibetan") && StringUtils2.neitherEquals(activity.inLang, activity.outLang, "cn_uyghur"))) {
                    ToastUtils2.show(activity, activity.getString(R.string.error_has_not));
                    return;
                }
                SimulInterpViewModel viewModel = activity.viewModel;
                ActivityActionTask callback = new ActivityActionTask(6, this);
                viewModel.getClass();
                RecyclerHolder.instance.requestFeature(4, callback);
                return;
            }
            case 1: {
                SimulInterpActivity activity = this.activity;
                // A recordTime of 0 means nothing is counted. Otherwise whole elapsed seconds are
                // added, truncated: 125400 ms gives 125.
                if (activity.recordTime != 0) {
                    PlaybackStrategy.instance.addUsageTime((System.currentTimeMillis() - activity.recordTime) / 1000);
                }
                // The read-aloud is stopped whether or not a session is running.
                TtsManagerHolder.instance.stopTTS(null);
                // The UI reset is queued with runOnUiThread, and recording is stopped, only while
                // the repository reports a running session.
                if (activity.viewModel.repository.isRunning()) {
                    activity.runOnUiThread(new SimulInterpResetTask(activity, 0));
                    activity.stopRecording();
                }
                // The save and the success toast happen even when no session was running.
                activity.viewModel.saveToDatabase();
                ToastUtils2.show(activity, activity.getString(R.string.save_success));
                // Clearing recordTime keeps the next save from counting the same time span again.
                activity.recordTime = 0;
                return;
            }
            default: {
                SimulInterpActivity activity = this.activity;
                // darkMode is flipped first. The button icon, the view model's loaded flag and the
                // repository all then take the new value.
                activity.darkMode = !activity.darkMode;
                ((SimulInterpBinding) activity.viewBinding).modeButton.setImageResource(activity.darkMode ? R.mipmap.ss_but_bg_1 : R.mipmap.ss_but_bg_0);
                SimulInterpViewModel viewModel = activity.viewModel;
                boolean darkModeOn = activity.darkMode;
                viewModel.loaded = darkModeOn;
                viewModel.repository.setDarkMode(darkModeOn);
                if (activity.darkMode) {
                    ToastUtils2.show(activity, activity.getString(R.string.hint_enter_dark));
                    return;
                } else {
                    // The read-aloud is stopped only when leaving dark mode.
                    TtsManagerHolder.instance.stopTTS(null);
                    ToastUtils2.show(activity, activity.getString(R.string.hint_exit_dark));
                    return;
                }
            }
        }
    }

    public SimulInterpTask(SimulInterpActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

}
