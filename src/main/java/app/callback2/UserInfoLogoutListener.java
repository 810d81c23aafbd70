/*
 * Logs the user out from the user info screen, either on dialog confirm or when a user request
 * fails. Both paths enqueue a logout call without waiting for it and clear the login flag, the
 * store field and the persisted "user_token". They then open the login screen with the autoJumpAi
 * flag and finish this activity.
 */
package app.callback2;

import android.content.Intent;

import app.request.LogoutCallback;
import config.AnalyticsConfig;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.viewmodel.RequestCallback;

public final class UserInfoLogoutListener implements RequestCallback, DialogCallback {
    public final UserInfoActivity activity;

    public UserInfoLogoutListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onCancel() {
    }

    @Override
    // com.selviro.ai.viewmodel.RequestCallback
    public final void onFail() {
        // The local session is cleared right after the call is queued, so the user is logged out
        // here even if the server call fails.
        this.activity.userViewModel.api.logout().enqueue(new LogoutCallback());
        AnalyticsConfig analyticsConfig = PlaybackStrategy.LOW_PRIORITY;
        analyticsConfig.loggedIn = false;
        analyticsConfig.store = "";
        AnalyticsConfig.getInstance().putString("user_token", "");
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", this.activity.autoJumpAi);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override // com.selviro.ai.viewmodel.RequestCallback
    public final void onSuccess(Object obj) {
        // The result must be a UserInfo or the cast throws; nothing else is done with it.
        UserInfo userInfo = (UserInfo) obj;
    }

    @Override // com.selviro.ai.ui.dialog.DialogCallback
    public final void onConfirm() {
        // These steps are identical to onFail, so any change to the logout steps must be made in
        // both.
        this.activity.userViewModel.api.logout().enqueue(new LogoutCallback());
        AnalyticsConfig analyticsConfig = PlaybackStrategy.LOW_PRIORITY;
        analyticsConfig.loggedIn = false;
        analyticsConfig.store = "";
        AnalyticsConfig.getInstance().putString("user_token", "");
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", this.activity.autoJumpAi);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
