/*
 * Shows one URL from the intent's url extra in a WebView, with a title and an optional transparent
 * or day/night-aware background. It differs from WebActivity in three ways: there is no layout
 * watcher on the content view, its clients and listeners receive 1 instead of 0, and destroying
 * the screen also releases RecyclerHolder.instance. initView configures the WebView, initData
 * reads the extras, sets the background and loads the page, and initListener binds the back
 * button.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import app.callback2.BackKeyListener;
import app.callback2.WebImageLongClickListener;
import app.callback2.WebLinkClient;
import app.callback2.WebViewChromeClient;
import app.click.ClickHandler;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.LoadingDialog;

import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;

import app.databinding.WebBinding;

public class WebMsUsagePayActivity extends BaseActivity<WebBinding> {
    public static final int defaultValue = 0;
    public String title;
    public boolean isDayAndNight;
    public boolean isTransparentMode;
    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();
    /**
     * Both names refer to the same ConfirmDialogFragment instance.
     */
    public final ConfirmDialogFragment confirmDialog = loadingDialog;
    public final LoadingDialog tipDialog = new LoadingDialog();
    public boolean isFirstLoad = true;

    @Override
    public final WebBinding getViewBinding() {
        return WebBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // A missing extra yields a null title and false for both flags.
        title = intent.getStringExtra("title");
        // 是否需要根据日夜间模式，切换 WebView 的背景颜色
        isDayAndNight = intent.getBooleanExtra("is_day_and_night", false);
        // 是否背景透明
        isTransparentMode = intent.getBooleanExtra("is_transparent_mode", false);
        if (!StringUtils2.isEmpty(title)) {
            viewBinding.title.setText(title);
        }
        String url = intent.getStringExtra("url");
        // With no url nothing is loaded and no background is applied; only the title change above
        // has happened.
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        ViewModelProviderHelper.log("URL = ", url, tag);

        // When both flags are true the transparent branch is taken and the day/night flag is
        // ignored.
        if (isTransparentMode) {
            viewBinding.container.setBackground(ContextCompat.getDrawable(this, 2131165314));
            viewBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            viewBinding.container.setBackground(null);
            if (isDayAndNight) {
                // 日夜间模式适配
                viewBinding.webView.setBackgroundColor(ThemeUtils.isNightMode(this) ? Color.BLACK : Color.WHITE);
            } else {
                viewBinding.webView.setBackgroundColor(Color.WHITE);
            }
        }
        viewBinding.webView.loadUrl(url);
    }

    @Override
    public final void initListener() {
        viewBinding.backButton.setOnClickListener(new ClickHandler(12, this));
    }

    @Override
    public final void initView() {
        // 1 is passed here where WebActivity passes 0 to the same client, key and long-click
        // classes.
        viewBinding.webView.setWebChromeClient(new WebViewChromeClient(this, 1));
        viewBinding.webView.setWebViewClient(new WebLinkClient(this, 1));

        WebSettings webSettings = viewBinding.webView.getSettings();
        // 缓存模式：不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用 DOMStorage（本地存储）
        webSettings.setDomStorageEnabled(true);
        // 启用 WebView 访问本地文件的权限
        webSettings.setAllowFileAccess(true);
        // 不允许文件 URL 中的脚本访问其他文件 URL 的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 不允许文件 URL 中的脚本访问任意来源的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 使用宽视图端口
        webSettings.setUseWideViewPort(true);
        // 文本缩放（设置字体大小）
        webSettings.setTextZoom(100);
        // 媒体控制（允许自动播放）
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 混合内容（HTTP与HTTPS），HTTPS 页面不加载 HTTP 脚本等主动内容，图片等仍可加载
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        viewBinding.webView.setOnKeyListener(new BackKeyListener(1, this));
        viewBinding.webView.setOnLongClickListener(new WebImageLongClickListener(this, 1));
    }

    /**
     * Teardown order matters: blank the page and clear history while attached, detach the WebView
     * from its parent, and only then call destroy(), which must come after removal from the view
     * hierarchy.
     */
    @Override
    public final void onDestroy() {
        // 加载空白页面，停止当前页面上正在进行的活动
        viewBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // 清除当前 WebView 显示的历史记录
        viewBinding.webView.clearHistory();
        // 从 WebView 的父容器中移除
        ((ViewGroup) viewBinding.webView.getParent()).removeView(viewBinding.webView);
        // 销毁 webView，防止 WebView 继续占用资源
        viewBinding.webView.destroy();
        // RecyclerHolder.instance is reached through its class rather than through this activity,
        // and it is released on every destroy of this screen, after the WebView is gone and before
        // the base class's own teardown.
        RecyclerHolder.instance.release();
        super.onDestroy();
    }
}
