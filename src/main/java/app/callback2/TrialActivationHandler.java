package app.callback2;

import android.app.Activity;

import com.selviro.ai.ui.AuthPayActivity;

/**
 * The follow-up of a successful trial activation on a payment screen (posted by CallbackAdapter
 * kind 16): the screen closes with RESULT_OK.
 */
public final class TrialActivationHandler implements Runnable {
    public final AuthPayActivity activity;

    public TrialActivationHandler(AuthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoadingDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
