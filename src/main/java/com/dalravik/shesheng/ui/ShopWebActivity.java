/*
 * Loads the page named by the "url" intent extra in a WebView with JavaScript and DOM storage
 * enabled. The back icon closes the screen.
 */
package com.dalravik.shesheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import app.picture.StringUtils;

import com.dalravik.shesheng.databinding.ActivityShopWebBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.cilent.CustomWebViewClient;

public class ShopWebActivity extends BaseActivity<ActivityShopWebBinding> {
    @Override
    public ActivityShopWebBinding getViewBinding() {
        return ActivityShopWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        binding.icBack.setOnClickListener(this::onBackClick);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new CustomWebViewClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // File access is on, but pages loaded from file URLs are denied access to other file URLs
        // and to other origins.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.setOnTouchListener(ShopWebActivity::handleWebViewTouch);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL leaves the WebView blank and the screen open.
        if (StringUtils.isNullOrEmpty(url)) {
            return;
        }
        binding.webView.loadUrl(url);
    }

    /**
     * Calls performClick on finger-up and returns false, so the WebView still handles the touch
     * itself for scrolling and link taps.
     */
    static boolean handleWebViewTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return false;
    }

    void onBackClick(View view) {
        finish();
    }
}
