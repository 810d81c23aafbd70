/*
 * Watches a text field on the feedback screen. Only onTextChanged acts. In mode 0 it writes the
 * text length against 300, then asks the activity to refresh its submit button. Any other mode
 * only refreshes the button. The before and after callbacks do nothing in any mode.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;

import com.selviro.ai.ui.FeedbackActivity;
import app.binding.FeedbackBinding;

/**
 * 反馈界面文本监听器
 *
 * 用途：处理FeedbackActivity中的文本变化事件
 * - mode 0：更新字数统计并刷新提交状态
 * - 其他：只刷新提交状态
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private void onEditFinished(Editable editable) {
    }

    private void onAfterEdit(Editable editable) {
    }

    private void onBeforeEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onEditChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * 文本改变后回调
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        FeedbackActivity activity = this.activity;
        // Every mode reaches the empty default, so completing an edit triggers nothing here.
        switch (this.mode) {
            default:
        }
    }

    /**
     * 文本改变前回调
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        FeedbackActivity activity = this.activity;
        switch (this.mode) {
            default:
        }
    }

    /**
     * 文本改变时回调
     *
     * 功能：
     * 1. 更新字数统计
     * 2. 通知提交按钮状态更新
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        FeedbackActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The counter reads charSequence.length(). For example, 12 typed characters show
                // (12/300). The 300 is only displayed and is not checked here.
                int i4 = FeedbackActivity.DEFAULT_VALUE;
                ((FeedbackBinding) activity.viewBinding).countText.setText(
                        "(" + charSequence.length() + "/" + 300 + ")"
                );
                // The counter is updated before the button refresh, and both run on every text
                // change.
                FeedbackActivity.updateSubmitButton(activity);
                return;
            default:
                FeedbackActivity.updateSubmitButton(activity);
        }
    }

}
