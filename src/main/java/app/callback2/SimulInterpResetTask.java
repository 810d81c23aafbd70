/*
 * Switches the simultaneous interpretation screen's controls between two states.
 * SimulInterpObserver runs it through runOnUiThread. Mode 0 restores the idle state: full opacity,
 * the language pickers, swap and settings enabled, the loading view gone, and the not-started
 * texts. Any other mode applies the opposite: 0.35 opacity, those controls disabled, the loading
 * view visible, and the starting texts.
 */
package app.callback2;

import com.selviro.ai.R;
import com.selviro.ai.ui.SimulInterpActivity;
import databinding.SimulInterpBinding;

/**
 * SimulInterpActivity 界面状态切换任务
 * mode 为 0 时恢复可操作状态，其他值时进入运行中状态并禁用相关控件
 */
public final class SimulInterpResetTask implements Runnable
{
    public final int mode; public final SimulInterpActivity activity;

    public SimulInterpResetTask(SimulInterpActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * 按 mode 切换控件的透明度、可用状态和提示文本
     */
    @Override
    public final void run() {
        SimulInterpActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Visibility 8 below is View.GONE, so the hidden loading view takes no space.
                int i = SimulInterpActivity.DEFAULT_VALUE;
                ((SimulInterpBinding) activity.viewBinding).languageLayout.setAlpha(1.0f);
                ((SimulInterpBinding) activity.viewBinding).sourceLangLayout.setEnabled(true);
                ((SimulInterpBinding) activity.viewBinding).targetLangLayout.setEnabled(true);
                ((SimulInterpBinding) activity.viewBinding).switchLangButton.setEnabled(true);
                ((SimulInterpBinding) activity.viewBinding).settingButton.setAlpha(1.0f);
                ((SimulInterpBinding) activity.viewBinding).settingButton.setEnabled(true);
                ((SimulInterpBinding) activity.viewBinding).loadingView.setVisibility(8);
                ((SimulInterpBinding) activity.viewBinding).startText.setText(R.string.str_set_started);
                ((SimulInterpBinding) activity.viewBinding).statusText.setText(R.string.str_simul_not_started);
                return;
            // Visibility 0 below is View.VISIBLE. Only the language layout and the settings button
            // are dimmed, while all four controls are disabled.
            default:
                ((SimulInterpBinding) activity.viewBinding).languageLayout.setAlpha(0.35f);
                ((SimulInterpBinding) activity.viewBinding).sourceLangLayout.setEnabled(false);
                ((SimulInterpBinding) activity.viewBinding).targetLangLayout.setEnabled(false);
                ((SimulInterpBinding) activity.viewBinding).switchLangButton.setEnabled(false);
                ((SimulInterpBinding) activity.viewBinding).settingButton.setAlpha(0.35f);
                ((SimulInterpBinding) activity.viewBinding).settingButton.setEnabled(false);
                ((SimulInterpBinding) activity.viewBinding).loadingView.setVisibility(0);
                ((SimulInterpBinding) activity.viewBinding).startText.setText(R.string.str_set_starting);
                ((SimulInterpBinding) activity.viewBinding).statusText.setText(R.string.str_simul_started);
                return;
        }
    }
}
