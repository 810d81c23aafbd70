/*
 * Handles long presses. For the two web activities it checks that the pressed WebView element is
 * an image with an http address. It then either downloads the image or first shows the confirm
 * dialog about saving pictures; for the list adapter it does nothing. The type picks the branch
 * and target holds the object that branch casts to. The two web branches differ only in the
 * activity class and the callback codes they pass on.
 */
package app.callback2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import actions.ActionCallback;
import app.audio.ImageDownloadTask;
import app.audio.LogUtil;
import app.chat.adapter.MultiTypeListAdapter;
import app.picture.StringUtils2;
import com.selviro.ai.R;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;

/**
 * View.OnLongClickListener 实现类。
 * 类型说明（用于区分不同 View 的长按监听）：
 * <ul>
 *   <li><b>0</b> – {@link WebActivity}: 长按 WebView 中的图片，下载图片或先弹窗说明存储权限；</li>
 *   <li><b>1</b> – {@link WebMsUsagePayActivity}: 同上；</li>
 *   <li><b>2</b> – 列表适配器中的设备项长按：不处理，返回 false。</li>
 * </ul>
 */
public final class WebImageLongClickListener implements View.OnLongClickListener {

    /**
     * 不同 target 对应不同逻辑，由构造函数设置：
     * <ul>
     *   <li><b>0</b> – 长按为 {@link WebActivity}；</li>
     *   <li><b>1</b> – 长按为 {@link WebMsUsagePayActivity}；</li>
     *   <li><b>2</b> – 长按为列表内的设备项。</li>
     * </ul>
     */
    public final int type;

    /**
     * 长按回调实际所在的对象。
     * type=0 时为 {@link WebActivity}；type=1 时为 {@link WebMsUsagePayActivity}；
     * type=2 时为 {@link MultiTypeListAdapter}。
     */
    public final Object target;

    /**
     * Both casts in onLongClick depend on this pairing: type 0 needs a WebActivity and type 1 a
     * WebMsUsagePayActivity.
     */
    public WebImageLongClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    /**
     * Fixes type 2, so onLongClick takes the adapter branch.
     */
    public WebImageLongClickListener(MultiTypeListAdapter adapter, DeviceListItem item) {
        this.type = 2;
        this.target = adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (type) {
            case 0: {
                WebActivity activity = (WebActivity) target;
                int defaultValue = WebActivity.defaultValue;
                String TAG = activity.tag;
                // Only IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE hits count. Any other element returns
                // false, leaving the press unconsumed.
                WebView.HitTestResult result = activity.viewBinding.webView.getHitTestResult();
                if (result.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                        result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                String url = result.getExtra();
                // For these hit types getExtra holds the image address. An empty value, or one not
                // starting with "http", returns false; "https" addresses pass the prefix check.
                if (!StringUtils2.isEmpty(url) && url.startsWith("http")) {
                    LogUtil.logInfo(TAG, "url " + url);
                    int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Above API level 30 the download starts without the storage permission. At or
                    // below 30 it needs WRITE_EXTERNAL_STORAGE granted; for example, API 29
                    // without the grant shows the dialog instead.
                    if (permissionResult == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT > 30) {
                        ActionCallback callback = new ActionCallback(15, activity);
                        ImageDownloadTask task = new ImageDownloadTask(activity, url, callback);
                        task.execute();
                    } else {
                        final String tips = activity.getString(R.string.content_save_picture);
                        // The dialog callback keeps the URL, so its follow-up reaches the same
                        // image.
                        CallbackDispatcher callback = new CallbackDispatcher(activity, 10, url);
                        ConfirmDialogFragment dialog = activity.confirmDialog;
                        // When the dialog is already added nothing is shown, but true is still
                        // returned below.
                        if (!dialog.isAdded()) {
                            dialog.iconResId = 0;
                            dialog.showCancel = true;
                            dialog.title = activity.getString(2131821777);
                            dialog.message = tips;
                            dialog.callback = callback;
                            dialog.show(activity.getSupportFragmentManager(), TAG);
                        }
                    }
                    // The press counts as consumed once a valid image address is found, whether a
                    // download started or the dialog path ran.
                    return true;
                }
                return false;
            }
            case 1: {
                WebMsUsagePayActivity activity = (WebMsUsagePayActivity) target;
                int defaultValue = WebMsUsagePayActivity.defaultValue;
                String TAG = activity.tag;
                WebView.HitTestResult result = activity.viewBinding.webView.getHitTestResult();
                if (result.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                        result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                String url = result.getExtra();
                if (!StringUtils2.isEmpty(url) && url.startsWith("http")) {
                    LogUtil.logInfo(TAG, "url " + url);
                    int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionResult == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT > 30) {
                        // Mirrors branch 0 with callback codes 16 and 11, using the
                        // WebMsUsagePayActivity's own binding and dialog.
                        ActionCallback callback = new ActionCallback(16, activity);
                        ImageDownloadTask task = new ImageDownloadTask(activity, url, callback);
                        task.execute();
                    } else {
                        final String tips = activity.getString(R.string.content_save_picture);
                        CallbackDispatcher callback = new CallbackDispatcher(activity, 11, url);
                        ConfirmDialogFragment dialog = activity.confirmDialog;
                        if (!dialog.isAdded()) {
                            dialog.iconResId = 0;
                            dialog.showCancel = true;
                            dialog.title = activity.getString(2131821777);
                            dialog.message = tips;
                            dialog.callback = callback;
                            dialog.show(activity.getSupportFragmentManager(), TAG);
                        }
                    }
                    return true;
                }
                return false;
            }
            default: {
                // 设备项长按不做处理
                MultiTypeListAdapter adapter = (MultiTypeListAdapter) target;
                return false;
            }
        }
    }
}
