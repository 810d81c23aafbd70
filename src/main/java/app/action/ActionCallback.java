package app.action;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.permissionx.guolindev.callback.RequestCallback;
import com.selviro.ai.R;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.ImageBrowseActivity;

import java.io.File;
import java.util.List;

import app.callback.CallbackDispatcher;
import app.callback2.AIChatClickTask;
import app.callback2.AIDrawTask;
import app.callback2.ActivityActionTask;
import app.picture.FileUtils3;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

/**
 * The answer to a request a screen made, told apart by kind. Kinds 3, 5 and 8 are runtime
 * permission results for the dispatcher that showed a tip dialog first (3: notifications before an
 * AI chat call, 5: storage before drawing, 8: storage before sharing an image); the tip dialog is
 * closed and the step that waited on the permission goes on. Kinds 10 and 12 are plain "done"
 * signals (record renamed, SDK initialized) that need nothing more here.
 */
public final class ActionCallback implements RequestCallback, Runnable {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        switch (kind) {
            case 3: {
                AIChatClickTask clickTask = (AIChatClickTask) ((ActivityActionTask) ((CallbackDispatcher) target).target).target;
                AIChatActivity activity = clickTask.activity;
                dismiss(activity.permissionDialog);
                // The call starts either way; without the permission it only shows no notification.
                activity.startActivity(new Intent(activity, AIChatCallActivity.class));
                return;
            }
            case 5: {
                AIDrawTask drawTask = (AIDrawTask) ((CallbackDispatcher) target).target;
                dismiss(drawTask.activity.tipDialog);
                if (allGranted) {
                    drawTask.onThrottledClick();
                }
                return;
            }
            case 8: {
                ImageBrowseActivity activity = (ImageBrowseActivity) ((CallbackDispatcher) target).target;
                dismiss(activity.shareDialog);
                if (allGranted && activity.imageUri != null) {
                    String path = activity.imageUri.getPath();
                    if (!StringUtils2.isEmpty(path)) {
                        FileUtils3.openFile(activity, new File(path));
                        ToastUtils2.show(activity, activity.getString(R.string.share_success_as));
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void run() {
    }

    private static void dismiss(DialogFragment dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
