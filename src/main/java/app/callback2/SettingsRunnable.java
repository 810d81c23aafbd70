/*
 * Settings-screen runnable in which kind picks one step. Kind 0 shows the progress dialog through
 * showNow. Kind 1 calls showProgressDialog, submits an ActionCallback with selector 10 to the SDK
 * init holder, and refreshes the views. Any other kind dismisses the progress dialog.
 */
package app.callback2;

import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.ui.SettingsActivity;

import app.audio.LogUtil;
import actions.ActionCallback;

// SettingsActivity: show loading dialog / refresh / hide loading dialog
public final class SettingsRunnable implements Runnable {

    public final int kind;
    public final SettingsActivity activity;

    public SettingsRunnable(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // showNow commits the fragment at once, so the dialog is attached before this run
                // returns.
                activity.progressDialog.showNow(activity.getSupportFragmentManager(), activity.tag);
                break;
            case 1:
                final int defaultState = SettingsActivity.defaultState;
                activity.showProgressDialog();
                SdkInitHolder.instance.submit(new ActionCallback(10));
                activity.updateViews();
                break;
            default:
                final int defaultState2 = SettingsActivity.defaultState;
                try {
                    // A failing dismiss is caught and its message logged under the activity tag,
                    // so the caller keeps running.
                    activity.progressDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.logError(activity.tag, e.getMessage());
                }
                break;
        }
    }
}
