package com.galvozo.fota;

import app.picture.w6_2;

import com.selviro.ai.ui.dialog.ProgressDialogFragment;

/**
 * The UI-thread step callers post by this short name (same (kind, target) form as
 * DispatchRunnable). Kind 17 (target ProgressDialogFragment): shows the dialog's message, or
 * hides the message line when it is empty.
 */
public class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) target;
            // 8 is View.GONE, which takes the view out of the layout. 0 is View.VISIBLE.
            if (w6_2.e(progressDialogFragment.message)) {
                progressDialogFragment.binding.tvMessage.setVisibility(8);
                return;
            }
            progressDialogFragment.binding.tvMessage.setVisibility(0);
            progressDialogFragment.binding.tvMessage.setText(progressDialogFragment.message);
            return;
        }
        throw new UnsupportedOperationException("d_2 kind " + kind);
    }
}
