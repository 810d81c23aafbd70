/*
 * Sets the play icon on the MachineTranslationActivity binding, reached through the owner
 * listener; case 0 sets one drawable and any other action sets the other.
 */
package app.callback2;

import app.binding.MachineTranslationBinding;
import com.selviro.ai.ui.MachineTranslationActivity;

/**
 * 播放图标切换任务.
 * <p>用于在主线程中切换机器翻译页的播放图标.
 *
 * @see PlayTagListener
 * @see MachineTranslationActivity
 */
public final class MachineTranslationIconRunnable implements Runnable {
    /** 任务类型编码 */
    public final int action;

    /** 发起切换的监听器 */
    public final PlayTagListener owner;

    public MachineTranslationIconRunnable(PlayTagListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PlayTagListener task = this.owner;
                // The activity comes from casting owner.o to MachineTranslateTask; any other type
                // there throws ClassCastException.
                com.selviro.ai.ui.base.BaseActivity activity = ((MachineTranslateTask) task.o).activity;
                final int languageIndex = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                ((MachineTranslationBinding) activity.viewBinding).playIcon.setImageResource(2131165408);
                break;
            default:
                task = this.owner;
                activity = ((MachineTranslateTask) task.o).activity;
                final int languageIndex2 = MachineTranslationActivity.DEFAULT_LANGUAGE_INDEX;
                ((MachineTranslationBinding) activity.viewBinding).playIcon.setImageResource(2131165399);
        }
    }
}
