/*
 * WebView client that keeps web links inside the view and hands every other scheme to the system.
 * Both kinds run the same logic and differ only in the activity class they cast to when starting
 * the intent: WebActivity for 0 and WebMsUsagePayActivity otherwise. The held activity must
 * therefore be of that class.
 */
package app.callback2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.base.BaseActivity;

public final class WebLinkClient extends WebViewClient {

    public final int kind;
    public final BaseActivity activity;

    public WebLinkClient(BaseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (kind) {
            case 0:
                {
                    Uri url = request.getUrl();
                    boolean handled;
                    // The test uses contains rather than equals, so both http and https stay in
                    // the WebView; a null scheme takes the intent path.
                    if (url.getScheme() != null && url.getScheme().contains("http")) {
                        // Open in current WebView
                        handled = super.shouldOverrideUrlLoading(webView, request);
                    } else {
                        // Launch system activity
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", url);
                            intent.setFlags(805306368);
                            ((WebActivity) activity).startActivity(intent);
                        } catch (Exception e) {
                            // A failed launch, for example when no app handles the scheme, is only
                            // printed. True is still returned, so the WebView does not try to load
                            // the link.
                            e.printStackTrace();
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    Uri url = request.getUrl();
                    boolean handled;
                    if (url.getScheme() != null && url.getScheme().contains("http")) {
                        // Open in current WebView
                        handled = super.shouldOverrideUrlLoading(webView, request);
                    } else {
                        // Launch system activity
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", url);
                            intent.setFlags(805306368);
                            ((WebMsUsagePayActivity) activity).startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
