package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.selviro.ai.ui.dialog.DialogCallback;

import app.callback2.AIChatClickTask;
import app.callback2.ActivityActionTask;

/**
 * A permission tip dialog's callback, told apart by kind. Kind 12: the notification permission tip of
 * the AI chat screen (target is the ActivityActionTask that showed it); confirming opens the app's
 * notification settings. Kind 22: the microphone permission tip of free talk (target is the
 * activity); confirming opens the app's details settings, as for the microphone tips of kinds 20 and 27
 * (app.handler.ResultDispatcher). Kind 13: the hang-up confirm of AIChatCallActivity
 * (callback.HangupCallback; target is the activity); confirming ends the call screen (its onDestroy
 * ends the feature and reports the call time). Cancelling only closes the dialog.
 */
public class TaskDispatcher implements DialogCallback {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 12: {
                Activity activity = ((AIChatClickTask) ((ActivityActionTask) target).target).activity;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivity(intent);
                return;
            }
            case 13:
                ((Activity) target).finish();
                return;
            default:
                PermissionUtils.launchAppDetailsSettings();
                return;
        }
    }
}
