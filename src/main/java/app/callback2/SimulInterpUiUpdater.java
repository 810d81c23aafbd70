package app.callback2;

import android.view.View;

import com.selviro.ai.ui.SimulInterpActivity;

import databinding.SimulInterpBinding;

/**
 * Updates the simultaneous interpretation screen on the UI thread: mode 1 shows the recording state
 * (the microphone animation runs, the language choice is locked), mode 0 the stopped state.
 */
public final class SimulInterpUiUpdater implements Runnable {
    public final SimulInterpActivity activity;
    public final int mode;

    public SimulInterpUiUpdater(SimulInterpActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        SimulInterpBinding binding = activity.viewBinding;
        if (binding == null) {
            return;
        }
        boolean recording = mode == 1;
        if (recording) {
            binding.micAnimation.setVisibility(View.VISIBLE);
            binding.micAnimation.playAnimation();
        } else {
            binding.micAnimation.cancelAnimation();
            binding.micAnimation.setVisibility(View.GONE);
        }
        binding.languageLayout.setAlpha(recording ? 0.35F : 1F);
        binding.sourceLangLayout.setEnabled(!recording);
        binding.targetLangLayout.setEnabled(!recording);
        binding.switchLangButton.setEnabled(!recording);
    }
}
