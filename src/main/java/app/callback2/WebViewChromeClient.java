/*
 * Adapts WebChromeClient for the two web activities, with the type choosing which activity cast
 * each callback uses. Permission requests that include audio capture are granted for audio only;
 * all other requests go to the default handling. Progress changes matter only for type 1, where
 * the current URL sets the activity's isFirstLoad flag. A received title replaces the title bar
 * text unless it contains a fixed domain string or the activity already has a title.
 */
package app.callback2;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.base.BaseActivity;

/**
 * WebChromeClient 的 Java 独立实现类。
 * 类型说明（用于区分不同 WebView 的权限/进度/标题处理）：
 * <ul>
 *   <li><b>0</b> – {@link WebActivity}: 允许录音请求 + 标题更新；</li>
 *   <li><b>1</b> – {@link WebMsUsagePayActivity}: 允许录音请求 + 加载进度 + 标题更新；</li>
 * </ul>
 */
public final class WebViewChromeClient extends WebChromeClient {

    public final BaseActivity activity;

    /**
     * 权限请求 + 进度/标题处理差异：
     * <ul>
     *   <li><b>0</b> – {@link WebActivity}: 允许录音请求 + 标题更新；</li>
     *   <li><b>1</b> – {@link WebMsUsagePayActivity}: 允许录音请求 + 加载进度 + 标题更新；</li>
     * </ul>
     */
    public final int type;

    /**
     * activity must be a WebActivity for type 0 and a WebMsUsagePayActivity for any other type,
     * because the title and progress callbacks cast by type.
     */
    public WebViewChromeClient(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        // Both branches do the same thing, so the type has no effect on permission handling.
        switch (type) {
            case 0: {
                // Web 页面请求录音时授予
                String[] resources = request.getResources();
                // Only RESOURCE_AUDIO_CAPTURE is granted, even when more was requested; for
                // example, a request for audio and video grants audio alone. A request without
                // audio goes to the superclass, which denies it by default.
                for (String string : resources) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(string)) {
                        request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        return;
                    }
                }
                super.onPermissionRequest(request);
                break;
            }
            default: {
                // Web 页面请求录音时授予
                String[] resources = request.getResources();
                for (String string : resources) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(string)) {
                        request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        return;
                    }
                }
                super.onPermissionRequest(request);
                break;
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (type) {
            case 1: {
                // 加载进度变化时，记录当前是否处于用户页
                WebMsUsagePayActivity msUsageActivity = (WebMsUsagePayActivity) activity;
                super.onProgressChanged(view, progress);
                String url = view.getUrl();
                // isFirstLoad is true only while the URL starts with the fixed user-page prefix.
                // It is re-evaluated on each progress step, so moving to another page sets it
                // false. A null or empty URL leaves the previous value.
                if (!StringUtils2.isEmpty(url)) {
                    int defaultValue = WebMsUsagePayActivity.defaultValue;
                    LogUtil.logDebug(msUsageActivity.tag, "onProgressChanged: " + progress + " " + url);
                    msUsageActivity.isFirstLoad = url.startsWith("https://pay.example/pay/#/pages/user/index");
                }
                break;
            }
            default: {
                super.onProgressChanged(view, progress);
                break;
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        switch (type) {
            case 0: {
                // 收到页面标题时更新（标题不含站点域名且未手动设过标题时）
                WebActivity webActivity = (WebActivity) activity;
                super.onReceivedTitle(view, title);
                // A title that contains the domain string is skipped. A non-empty title already
                // set on the activity always takes precedence over page titles.
                if (!title.contains("web.example") && StringUtils2.isEmpty(webActivity.title)) {
                    webActivity.viewBinding.titleText.setText(title);
                }
                break;
            }
            default: {
                // 收到页面标题时更新（标题不含站点域名且未手动设过标题时）
                WebMsUsagePayActivity msUsageActivity = (WebMsUsagePayActivity) activity;
                super.onReceivedTitle(view, title);
                // Same rule as branch 0, applied to the WebMsUsagePayActivity's title field and
                // title bar.
                if (!title.contains("web.example") && StringUtils2.isEmpty(msUsageActivity.title)) {
                    msUsageActivity.viewBinding.titleText.setText(title);
                }
                break;
            }
        }
    }

}
