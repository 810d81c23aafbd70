/*
 * Handles clicks on the profile screen by a fixed index. The actions are back, a bottom action
 * sheet, editing the nickname, a login-expired notice that leads to logout, an account-cancel
 * confirmation, and opening the phone, email or password editor. Each dialog branch acts only when
 * its dialog is not already attached, so repeated taps show a single dialog.
 */
package app.callback2;

import android.view.View;

import app.audio.LogUtil;
import app.picture.ActivityLauncher;
import com.selviro.ai.R;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.dialog.BottomActionDialog;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int index;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserInfoActivity activity = this.activity;

        switch (index) {
            case 0: {
                activity.finish();
                break;
            }

            case 1: {
                BottomActionDialog bottomActionDialog = activity.alertDialog;
                if (!bottomActionDialog.isAdded()) {
                    bottomActionDialog.show(activity.getSupportFragmentManager(), activity.tag);
                    bottomActionDialog.callbacks = new CallbackDispatcher4(3, activity);
                    break;
                }
                break;
            }

            case 2: {
                InputDialog inputDialog = activity.loadingDialog;
                if (!inputDialog.isAdded()) {
                    inputDialog.title = activity.getString(R.string.editName);
                    inputDialog.hint = activity.getString(R.string.pleaseInputNickname);
                    // UserInfoDialogListener gets code 2 here and code 0 in the account-cancel
                    // branch, so one listener class tells the two dialogs apart.
                    inputDialog.listener = new UserInfoDialogListener(activity, 2);
                    inputDialog.show(activity.getSupportFragmentManager(), activity.tag);
                    break;
                }
                break;
            }

            case 3: {
                String string = activity.getString(R.string.loginExpired);
                UserInfoLogoutListener userInfoLogoutListener = new UserInfoLogoutListener(activity);
                String str = activity.tag;
                // messageDialog is created lazily and shared by the login-expired and
                // account-cancel branches; while it is attached the tap is ignored, so neither
                // branch can replace the other's dialog.
                if (activity.messageDialog == null) {
                    activity.messageDialog = new ConfirmDialogFragment();
                }
                if (!activity.messageDialog.isAdded()) {
                    activity.messageDialog.title = activity.getString(R.string.tip);
                    activity.messageDialog.message = string;
                    activity.messageDialog.callback = userInfoLogoutListener;
                    // A failing show, such as one made after the activity's state was saved, is
                    // caught and logged under the tag, and the tap then has no further effect.
                    try {
                        activity.messageDialog.show(activity.getSupportFragmentManager(), str);
                        break;
                    } catch (Exception unused) {
                        LogUtil.logError(str, "show error");
                        break;
                    }
                }
                break;
            }

            case 4: {
                String str2 = activity.tag;
                if (activity.messageDialog == null) {
                    activity.messageDialog = new ConfirmDialogFragment();
                }
                if (activity.messageDialog.isAdded()) {
                    break;
                }
                activity.messageDialog.title = activity.getString(R.string.tip);
                activity.messageDialog.message = activity.getString(R.string.cancelAccountTip);
                activity.messageDialog.callback = new UserInfoDialogListener(activity, 0);
                try {
                    // Shown with the same catch-and-log handling as the login-expired branch.
                    activity.messageDialog.show(activity.getSupportFragmentManager(), str2);
                    break;
                } catch (Exception unused2) {
                    LogUtil.logError(str2, "show error");
                    break;
                }
            }

            case 5: {
                ActivityLauncher.launch(activity, EditPhoneActivity.class);
                break;
            }

            case 6: {
                ActivityLauncher.launch(activity, EditEmailActivity.class);
                break;
            }

            // Every index other than 0 to 6 opens the password editor.
            default: {
                ActivityLauncher.launch(activity, EditPasswordActivity.class);
                break;
            }
        }
    }
}
