/*
 * Runnable that shows (mode 0) or dismisses (any other mode) the feedback screen's progress
 * dialog.
 */
package app.callback2;

import com.selviro.ai.ui.FeedbackActivity;

import app.audio.LogUtil;

public final class FeedbackDialogRunnable implements Runnable {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackDialogRunnable(final FeedbackActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // showNow commits the fragment at once instead of scheduling the transaction.
            case 0 -> activity.mProgressDialog.showNow(activity.getSupportFragmentManager(), activity.tag);

            default -> {
                // Any exception from dismiss is logged under the activity tag instead of
                // propagating.
                try {
                    activity.mProgressDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.logError(activity.tag, e.getMessage());
                }
            }
        }
    }
}
