/*
 * Shows a web page whose URL and optional title arrive as intent extras. initView configures the
 * WebView's clients, JavaScript, storage and file access, and a touch listener. initData then sets
 * the title and loads the page; touches are passed on to performClick and still reach the WebView.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.dalravik.shesheng.databinding.ActivityWebBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.cilent.CustomWebViewClient;

import app.picture.StringUtils;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // An empty or missing title leaves the title bar's default text.
        String title = intent.getStringExtra("title");
        // An empty or missing title keeps the title bar's layout default.
        if (!StringUtils.isNullOrEmpty(title)) {
            binding.titleBar.setTitle(title);
        }

        String url = intent.getStringExtra("url");
        // Without a URL nothing is loaded and the WebView stays blank.
        if (StringUtils.isNullOrEmpty(url)) {
            return;
        }
        binding.webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // A plain WebChromeClient handles browser UI events such as progress and JavaScript
        // dialogs.
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Page navigation is handled by CustomWebViewClient, which is given this activity.
        binding.webView.setWebViewClient(new CustomWebViewClient(WebActivity.this));
        // JavaScript and DOM storage are on so script-driven pages and those using localStorage
        // work.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // File access stays allowed, but pages loaded from file URLs cannot read other files or
        // reach other origins.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Type 1 routes touches to handleWebTouch below.
        binding.webView.setOnTouchListener(new WebTouchListener(1));
    }

    /**
     * Static so WebTouchListener can call it without holding an activity.
     */
    public static boolean handleWebTouch(View v, MotionEvent event) {
        return performClickOnRelease(v, event);
    }

    private static boolean performClickOnRelease(View v, MotionEvent event) {
        // 处理 WebView 触摸事件时同时调用 performClick 方法
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This fires any click listener on the WebView once per finger release.
            v.performClick();
        }
        // 返回 false，让 WebView 默认处理触摸事件
        return false;
    }
}
