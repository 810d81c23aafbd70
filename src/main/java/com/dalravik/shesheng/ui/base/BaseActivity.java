/*
 * Base for the app's screens. attachBaseContext wraps the context in any saved language and area
 * locale before anything is inflated. onCreate locks portrait, sets the subclass binding as
 * content, then calls initView, initData and initListener in that order. isVisible follows the
 * resumed state, and both showTipsDialog overloads share one dialog field, so only one tip dialog
 * is on screen at a time.
 */
package com.dalravik.shesheng.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.manager.AppPreferences;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.picture.LogUtils;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate from getViewBinding before any init hook runs, so all three hooks may use
     * it.
     */
    protected T binding;

    /**
     * True from onResume until the next onPause, and false before the first resume.
     */
    protected boolean isVisible;

    private MsgDialogFragment msgDialogFragment = null;

    public abstract T getViewBinding();

    public abstract void initListener();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void attachBaseContext(Context newBase) {
        // 应用已保存的语言和地区设置
        String language = ((SharedPreferences) AppPreferences.getInstance().first).getString("language", "");
        String area = ((SharedPreferences) AppPreferences.getInstance().first).getString("area", "");
        // Either value alone is enough. With language "zh" and area "" the locale is plain "zh";
        // with both empty the base context is used unchanged.
        if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(area)) {
            Locale locale = new Locale(language, area);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            // Done before super.attachBaseContext so that resources resolved later come from the
            // wrapped context.
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the platform refuses the orientation request with IllegalStateException, the failure
        // is logged and creation continues without the lock.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
            LogUtils.e(TAG, "setRequestedOrientation exception");
        }

        binding = getViewBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    public void showTipsDialog(String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        // While the earlier dialog is still added, a new request is dropped, not queued or shown
        // in its place.
        if (msgDialogFragment != null) {
            if (msgDialogFragment.isAdded()) {
                return;
            }
        }

        msgDialogFragment = new MsgDialogFragment();
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Uses the same guard and tips title as the two-argument form, but adds a custom confirm
     * label.
     */
    public void showTipsDialog(String msg, String confirmText, String cancelText, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment != null) {
            if (msgDialogFragment.isAdded()) {
                return;
            }
        }

        msgDialogFragment = new MsgDialogFragment();
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setConfirmText(confirmText);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }
}
