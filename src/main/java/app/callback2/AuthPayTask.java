/*
 * Runnable that reports an authorization or key lookup failure on the AuthPayActivity held by an
 * ActionDispatcher. The action code picks the message, and both paths dismiss the loading dialog
 * before the message appears.
 */
package app.callback2;

import app.callback.CallbackDispatcher2;
import app.dispatch2.ActionDispatcher;
import com.selviro.ai.R;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayTask implements Runnable {
    public final int action;
    public final ActionDispatcher holder;

    public AuthPayTask(ActionDispatcher actionDispatcher, int i) {
        this.action = i;
        this.holder = actionDispatcher;
    }

    @Override
    public final void run() {
        // Action 0 shows the auth-failure text with no dialog callback. Every other value takes
        // the default branch.
        switch (this.action) {
            case 0:
                AuthPayActivity authPayActivity = (AuthPayActivity) this.holder.target;
                int i = AuthPayActivity.DEFAULT_INDEX;
                authPayActivity.hideLoadingDialog();
                authPayActivity.showMessageDialog(authPayActivity.getString(R.string.label_for_auth_failed_request), null);
                return;
            default:
                // holder.target must be an AuthPayActivity or the cast throws. This branch also
                // cancels HIGH_PRIORITY playback and gives the message dialog a
                // CallbackDispatcher2 with code 18 built on this dispatcher.
                AuthPayActivity authPayActivity2 = (AuthPayActivity) this.holder.target;
                authPayActivity2.hideLoadingDialog();
                PlaybackStrategy.HIGH_PRIORITY.cancelPlayback();
                authPayActivity2.showMessageDialog(authPayActivity2.getString(R.string.label_for_scanner_no_key_found), new CallbackDispatcher2(18, this.holder));
                return;
        }
    }
}
