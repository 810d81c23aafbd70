/*
 * Performs UI updates on ConvTranslationActivity's view binding, chosen by action. Case 0 scrolls
 * the message list to its last item. Cases 1/2 and 3/4 are start/stop pairs for output-side and
 * input-side recording, and each stop restores exactly what its start changed. The default case
 * only re-posts case 0 through runOnUiThread, so it can be scheduled from any thread.
 */
package app.callback2;

import app.binding.ConvTranslationBinding;
import com.selviro.ai.ui.ConvTranslationActivity;

/**
 * 会话翻译 UI 操作执行任务.
 * <p>用于滚动列表、更新已选索引、启用/禁用控件等 UI 操作.
 *
 * @see ConvTranslationActivity
 */
public final class ConvTranslationUiRunnable implements Runnable {
    /** 任务类型编码 */
    public final int action;

    /** 当前页面 Activity */
    public final ConvTranslationActivity activity;

    public ConvTranslationUiRunnable(ConvTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ConvTranslationActivity activity = this.activity;
                final int throttle = ConvTranslationActivity.defaultFlag;
                // Skips the scroll when the binding is null.
                if (activity.viewBinding != null) {
                    // The target is the last adapter position, e.g. 5 items give 4.
                    final int lastIndex = activity.listAdapter.getItemCount() - 1;
                    // Scrolls only when the stored index differs, recording the new index first,
                    // so repeated runs with the same item count do nothing.
                    if (activity.selectedIndex != lastIndex) {
                        activity.selectedIndex = lastIndex;
                        ((ConvTranslationBinding) activity.viewBinding).messageList.scrollToPosition(lastIndex);
                    }
                }
                break;
            case 1:
                activity = this.activity;
                // Starts output-side recording: 0 is View.VISIBLE, and the language bar, both
                // language buttons, swap and the input mic are dimmed to 0.35 or disabled.
                final int throttle2 = ConvTranslationActivity.defaultFlag;
                ((ConvTranslationBinding) activity.viewBinding).outputRecordingView.setVisibility(0);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setImageResource(2131165412);
                ((ConvTranslationBinding) activity.viewBinding).languageBar.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).swapButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageLabel.setAlpha(0.35F);
                break;
            case 2:
                activity = this.activity;
                // Reverses case 1: 8 is View.GONE, alphas return to 1.0 and the same controls are
                // enabled again.
                final int throttle3 = ConvTranslationActivity.defaultFlag;
                ((ConvTranslationBinding) activity.viewBinding).outputRecordingView.setVisibility(8);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setImageResource(2131165411);
                ((ConvTranslationBinding) activity.viewBinding).languageBar.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).swapButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageLabel.setAlpha(1.0F);
                break;
            case 3:
                activity = this.activity;
                // The input-side counterpart of case 1, which also dims and disables
                // outputSideButton; case 1 has no matching change.
                final int throttle4 = ConvTranslationActivity.defaultFlag;
                ((ConvTranslationBinding) activity.viewBinding).inputRecordingView.setVisibility(0);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setImageResource(2131165412);
                ((ConvTranslationBinding) activity.viewBinding).languageBar.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).swapButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setEnabled(false);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageLabel.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).outputSideButton.setAlpha(0.35F);
                ((ConvTranslationBinding) activity.viewBinding).outputSideButton.setEnabled(false);
                break;
            case 4:
                activity = this.activity;
                // Reverses case 3, including outputSideButton.
                final int throttle5 = ConvTranslationActivity.defaultFlag;
                ((ConvTranslationBinding) activity.viewBinding).inputRecordingView.setVisibility(8);
                ((ConvTranslationBinding) activity.viewBinding).inputMicButton.setImageResource(2131165411);
                ((ConvTranslationBinding) activity.viewBinding).languageBar.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).inputLanguageButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).swapButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setEnabled(true);
                ((ConvTranslationBinding) activity.viewBinding).outputMicButton.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).outputLanguageLabel.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).outputSideButton.setAlpha(1.0F);
                ((ConvTranslationBinding) activity.viewBinding).outputSideButton.setEnabled(true);
                break;
            default:
                activity = this.activity;
                final int throttle6 = ConvTranslationActivity.defaultFlag;
                // Posts case 0 rather than running it directly, so the scroll happens on the UI
                // thread.
                activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 0));
        }
    }
}
