/*
 * Reacts to dialogs on the image understanding screen and starts an understanding request.
 * onConfirm opens the scan screen through activity.imagePickerLauncher when camera access is
 * already granted, and otherwise first shows a confirm dialog carrying the prepared intent.
 * startUnderstanding checks login and, when the local model is in use, its readiness, then shows
 * the loading dialog and passes a Polynomial built from the activity and a callback to
 * AuthManagerHolder.instance.start.
 */
package app.callback2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;

import app.audio.LogUtil;
import app.callbacks.CallbackDispatcher;
import app.picture.LoginUtils2;
import app.picture.ToastUtils2;
import androidx.core.content.ContextCompat;
import reedsolomon.Polynomial;

/**
 * 【图像理解界面】对话框事件处理集合。
 */
public final class AIImageUnderstandingDialogListener implements DialogCallback {

    public final AIImageUnderstandingActivity activity;

    public AIImageUnderstandingDialogListener(AIImageUnderstandingActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling needs no action.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, QRCodeScanActivity.class);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.imagePickerLauncher.launch(intent);
            return;
        }
        // Passes the unlaunched intent to the callback so it can be launched later; the fully
        // qualified name is required because app.callbacks.CallbackDispatcher is imported under
        // the same simple name.
        activity.showConfirmDialog(activity.getString(2131821245), new app.callback2.CallbackDispatcher(activity, 3, intent));
    }

    /**
     * 点击开始识别。
     */
    public void startUnderstanding() {
        final String tag = activity.tag;

        if (!LoginUtils2.isLoggedIn(activity)) {
            //未登录
            ConfirmDialogFragment loadingDialog = activity.messageDialog;

            // Configures and shows the shared dialog only when it is not already attached, since
            // showing the same fragment twice throws.
            if (!loadingDialog.isAdded()) {
                loadingDialog.iconResId = 0;
                loadingDialog.setCancelable(false);
                loadingDialog.showCancel = false;
                loadingDialog.title = activity.getString(2131821777);
                loadingDialog.message = activity.getString(2131821269);
                loadingDialog.show(activity.getSupportFragmentManager(), tag);
            }
            return;
        }

        //模型未准备好
        if (AppConfigHolder.config.useLocalModel && !AppCompatHolder.instance.isReady()) {
            ToastUtils2.show(activity, activity.getString(2131821800));
            return;
        }

        CallbackDispatcher listener = new CallbackDispatcher(17, this);

        //显示进度条
        try {
            activity.loadingDialog.show(activity.getSupportFragmentManager(), tag);
        } catch (IllegalStateException e) {
            LogUtil.logError(tag, "showLoadingDialog error");
        }

        AuthManagerHolder.instance.start(new Polynomial(activity, listener));
    }
}
