/*
 * Handles clicks on the AI drawing screen, choosing the action by the mode fixed at construction.
 * Mode 0 closes the screen. Any other mode shows the activity's shared confirmation dialog with a
 * quit prompt, with a DrawListBinder on the same activity as the dialog's callback.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

/**
 * AI绘图界面点击监听器
 *
 * 用途：处理AIDrawActivity中的点击事件
 * - mode 0：关闭页面
 * - 其他：显示确认对话框
 */
public final class AIDrawClickListener implements View.OnClickListener
{
    public final int mode; public final AIDrawActivity activity;

    public AIDrawClickListener(AIDrawActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AIDrawActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = AIDrawActivity.DEFAULT_MODE;
                activity.finish();
                return;
            default:
                ConfirmDialogFragment dialogFragment = activity.loadingDialog;
                // The dialog instance belongs to the activity and is reused, so this check keeps a
                // second tap from showing it again while it is already added. Showing an
                // already-added fragment again fails.
                if (!dialogFragment.isAdded()) {
                    dialogFragment.title = activity.getString(R.string.str_tip);
                    dialogFragment.message = activity.getString(R.string.toast_quit);
                    // The title, message and callback are set before show, so the dialog has them
                    // when it is displayed and its buttons are pressed.
                    dialogFragment.callback = new DrawListBinder(activity);
                    dialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
                    return;
                }
                return;
        }
    }
}
