/*
 * Callback for the user info screen that serves three dialogs and the media picker. onConfirm()
 * requests account deletion through the user API, and onConfirm(String) validates a new nickname
 * before sending it. onResult takes the first picked image and passes its path to the activity as
 * the new avatar. onCancel shows a user-delete message only for action 1. Network replies go
 * through callback adapters that wrap this instance, and for the nickname also the name itself.
 */
package app.callback2;

import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.R;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.InputCallback;

import app.audio.LogUtil;
import app.picker.MediaResultListener;
import app.picture.StringUtils2;

import java.util.ArrayList;

public final class UserInfoDialogListener implements DialogCallback, MediaResultListener, InputCallback {
    public final int action;
    public final UserInfoActivity activity;

    public UserInfoDialogListener(UserInfoActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    private final void resetPending(){

    }

    private final void releasePending(){

    }

    @Override
    public final void onCancel() {
        switch (this.action){
            case 0:
                break;
            case 1:
                UserInfoActivity self = this.activity;
                String message = self.getString(R.string.user_delete);
                int defaultValue = UserInfoActivity.DEFAULT_VALUE;
                self.showMessageDialog(message, null);
                break;
            default:
        }
    }

    @Override
    public void onConfirm() {
        CallbackDispatcher4 callback = new CallbackDispatcher4(2, this);
        this.activity.userViewModel.api
                .deleteUser()
                .enqueue(new CallbackAdapter(20, callback));

    }

    @Override
    public void onConfirm(String nickname) {
        // The regex accepts 1 to 19 characters with no whitespace: "Ann" passes, while "Ann Lee",
        // an empty string and a 20-character name fail.
        boolean matches = StringUtils2.matches(nickname, "^\\S{1,19}$");
        // An invalid name shows an error message and sends no request.
        if (!matches) {
            String errorInput = activity.getString(R.string.input_name);
            int defaultValue = UserInfoActivity.DEFAULT_VALUE;
            this.activity.showMessageDialog(errorInput, null);
            return;
        }

        CallbackDispatcher callback = new CallbackDispatcher(this, 9, nickname);
        activity.userViewModel.api
                .editNickname(nickname)
                .enqueue(new CallbackDispatcher3(18, callback));

    }

    public void onResult(ArrayList medias) {
        // The list must hold at least one item, since get(0) throws on an empty list; only the
        // first item is used.
        LocalMedia media = (LocalMedia) medias.get(0);
        String path = "";
        if (media != null) {
            // The compressed path is preferred over the real path; when both are empty the avatar
            // is left unchanged.
            if (!StringUtils2.isEmpty(media.getCompressPath())) {
                path = media.getCompressPath();
            } else if (!StringUtils2.isEmpty(media.getRealPath())) {
                path = media.getRealPath();
            }

            if (!StringUtils2.isEmpty(path)) {
                int defaultValue = UserInfoActivity.DEFAULT_VALUE;
                UserInfoActivity userInfoActivity = this.activity;
                LogUtil.logInfo(userInfoActivity.tag, "choose path = " + path);

                userInfoActivity.editAvatar(path);
            }
        }
    }
}
