package app.callback2;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.permissionx.guolindev.callback.RequestCallback;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;

import java.util.List;

/**
 * The answer to a permission asked from a CallbackDispatcher confirm (owner), by kind: 11 goes on
 * with the image-understanding start (extra = that screen's dispatcher), 12 and 13 open the camera
 * intent (extra) once granted, 15 and 16 hand the page's download url (extra) to the system
 * download manager once granted. The tip dialog of the web pages is closed in any case.
 */
public final class SettingsClickListener implements RequestCallback {
    public final CallbackDispatcher owner;
    public final int kind;
    public final Object extra;

    public SettingsClickListener(CallbackDispatcher owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        switch (kind) {
            case 11:
                ((CallbackDispatcher) extra).scheduleSecondTask();
                break;
            case 12:
                if (allGranted) {
                    ((Activity) owner.secondArg).startActivity((Intent) extra);
                }
                break;
            case 13:
                if (allGranted) {
                    ((SettingsActivity) owner.secondArg).scanLauncher.a((Intent) extra);
                }
                break;
            case 15:
                ((WebActivity) owner.secondArg).tipDialog.dismissAllowingStateLoss();
                download((Activity) owner.secondArg, allGranted);
                break;
            default:
                ((WebMsUsagePayActivity) owner.secondArg).tipDialog.dismissAllowingStateLoss();
                download((Activity) owner.secondArg, allGranted);
                break;
        }
    }

    private void download(Activity activity, boolean granted) {
        if (granted) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse((String) extra));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }
    }
}
