/*
 * Throttled click handler for the user info screen, where the action code chooses the task. Code 0
 * fetches a license for the device when not yet authorized, and otherwise opens the authorized
 * device list. Any other code acts only when already authorized.
 */
package app.callback2;

import app.audio.ThrottledClickListener;
import app.picture.ActivityLauncher;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.UserInfoActivity;

public final class UserInfoActionTask extends ThrottledClickListener {
    public final int action;
    public final UserInfoActivity activity;

    public UserInfoActionTask(UserInfoActivity userInfoActivity, int i) {
        this.action = i;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onThrottledClick() {
        switch (this.action) {
            case 0:
                AuthManager authManager = AuthManagerHolder.instance;
                // An unauthorized user gets a license lookup by device id instead of the device
                // list. The LicenseCallback is built with code 0 and this task.
                if (!authManager.isAuth()) {
                    authManager.getLicenseFromDeviceId(new LicenseCallback(0, this));
                    return;
                } else {
                    ActivityLauncher.launch(this.activity, AuthDeviceListActivity.class);
                    return;
                }
            default:
                if (AuthManagerHolder.instance.isAuth()) {
                    com.bumptech.glide.d_2.b(this.activity);
                    return;
                }
                return;
        }
    }
}
