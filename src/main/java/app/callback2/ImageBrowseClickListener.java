/*
 * Handles clicks on the image viewer's buttons: action 0 closes the activity, and any other action
 * opens the shown image file. Before opening, it checks the write-storage permission. If the check
 * passes, it opens the file at the image URI's path and shows a success toast. Otherwise it fills
 * the activity's info dialog with a storage-permission explanation and a CallbackDispatcher that
 * handles the user's answer.
 */
package app.callback2;

import android.os.Build;
import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

import app.callback.CallbackDispatcher;
import app.picture.FileUtils3;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

import java.io.File;

public final class ImageBrowseClickListener implements View.OnClickListener {
    public final int action;
    public final ImageBrowseActivity activity;

    public ImageBrowseClickListener(ImageBrowseActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0:
                int closeValue = ImageBrowseActivity.INITIAL_VALUE;

        this.activity.finish();
                break;
            default:
                int saveValue = ImageBrowseActivity.INITIAL_VALUE;

                // Storage permission is only needed up to Android 11
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || Build.VERSION.SDK_INT > 30) {
                    // getPath gives the URI's decoded path part; only a non-empty path is opened.
                    String path = this.activity.imageUri.getPath();
                    if (!StringUtils2.isEmpty(path)) {
                        FileUtils3.openFile(this.activity, new File(path));
                        ToastUtils2.show(this.activity, this.activity.getString(R.string.share_success_as));
                    }
                } else {
                    String message = this.activity.getString(R.string.permission_title_storage);
                    CallbackDispatcher callback = new CallbackDispatcher(23, this.activity);
                    ImageBrowseActivity self = this.activity;
                    ConfirmDialogFragment infoDialog = self.infoDialog;
                    // The dialog belongs to the activity and is shown only when not already added,
                    // so repeated taps do not show it twice; each showing clears the icon and
                    // enables the cancel button.
                    if (!infoDialog.isAdded()) {
                        infoDialog.iconResId = 0;
                        infoDialog.showCancel = true;
                        infoDialog.title = self.getString(R.string.title_tip);
                        infoDialog.message = message;
                        infoDialog.callback = callback;
                        infoDialog.show(self.getSupportFragmentManager(), self.tag);
                    }
                }
        }

    }
}
