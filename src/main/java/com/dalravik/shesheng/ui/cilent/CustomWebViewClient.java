/*
 * Routes WebView navigation. Both shouldOverrideUrlLoading overloads pass the URI to handleUri,
 * which returns true for Alipay, WeChat and the listed app schemes after openExternalApp builds
 * and starts an intent. Every other URL falls through to the default handling, so the WebView
 * loads it.
 */
package com.dalravik.shesheng.ui.cilent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import app.picture.LogUtils;

/**
 * Hands payment, messaging and other app-specific links to external apps through ACTION_VIEW
 * (or the parsed intent for intent: links) instead of loading them in the WebView.
 */
public class CustomWebViewClient extends WebViewClient {
    private Context context;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUri(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUri(view, Uri.parse(url));
    }

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    // 处理 URI
    private boolean handleUri(WebView view, Uri uri) {
        String url = uri.toString();
        LogUtils.d("CustomWebViewClient", "handleUri: " + url);
        // Alipay links match by prefix or anywhere in the string, so an https page on alipay.com
        // also leaves the WebView.
        if (url.startsWith("alipays://")
                ||url.startsWith("alipay://")
                || url.contains("alipay.com")
                || url.contains("alipayqr://")) {
            LogUtils.d("CustomWebViewClient", "handleUri: alipay");
            openExternalApp(uri);
            return true;
        }else if (url.startsWith("weixin://")) {
            // 处理微信协议
            openExternalApp(uri);
            return true;
        } else if (isExternalAppScheme(url)) {
            // 处理其他第三方应用的 Scheme
            openExternalApp(uri);
            return true;
        }
        // 其他链接使用默认的处理方式
        return super.shouldOverrideUrlLoading(view, url);
    }

    // 判断是否是第三方应用的 Scheme
    private boolean isExternalAppScheme(String url) {
        // Prefixes are matched case-sensitively, so "TEL:123" is not caught here.
        String[] schemes = {"tel:", "mailto:", "sms:", "market:", "intent:"};
        for (String scheme : schemes) {
            if (url.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }

    // 打开外部应用
    private void openExternalApp(Uri uri) {
        try {
            Intent intent;
            if ("intent".equals(uri.getScheme())) {
                // An intent: link carries a whole serialized Intent. Adding BROWSABLE and clearing
                // the component and selector means it is resolved by its action, data and
                // categories, not sent to a named component.
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            // NEW_TASK is required when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "未安装所需应用", Toast.LENGTH_SHORT).show();
        }
    }


}
