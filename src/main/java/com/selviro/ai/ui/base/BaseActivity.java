/*
 * Base screen that inflates a ViewBinding, applies the app locale and theme, and runs each
 * screen's setup in a fixed order. onCreate registers the activity in SharedStateHolder's shared
 * activities list, locks it to portrait, sets the binding's root as content, styles the window,
 * then calls initView, initData and initListener. onDestroy removes it from that list again. The
 * resumed flag follows onResume/onPause. A single lazily created ProgressDialogFragment is shown
 * and hidden through showLoading and hideRequestLoading.
 */
package com.selviro.ai.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.manager.SharedStateHolder;

import app.audio.LogUtil;

import app.picture.LocaleUtils2;
import app.picture.ThemeUtils;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public final String tag = this.getClass().getSimpleName();//日志Tag
    // Several screens read the tag as TAG (Activity's own TAG is private).
    public final String TAG = tag;

    public T viewBinding; //简单地定一个 ViewBinding的类
    // Some screens and helpers read the binding under these names; they hold the same object.
    public T binding;
    public T mViewBinding;
    public boolean resumed;//当前Activity是否激活

    /**
     * Final, so every screen gets its base context wrapped by LocaleUtils2 before the framework
     * uses it for resources.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils2.wrapContext(newBase));
    }

    public abstract T getViewBinding();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the remove in onDestroy, so the shared list holds only activities that have
        // been created and not yet destroyed.
        SharedStateHolder.INSTANCE.activities.add(this);
        // If the platform rejects the orientation request, the error is only logged and creation
        // continues.
        try {
            //只允许竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            LogUtil.logError(tag, "setRequestedOrientation exception");
        }
        // getViewBinding is called once per onCreate and must not return null, because its root is
        // set as the content view right away; all three binding fields then point at that one
        // object.
        viewBinding = getViewBinding();
        binding = viewBinding;
        mViewBinding = viewBinding;
        //把viewBinding 内的布局 放入Activity当中
        setContentView(viewBinding.getRoot());

        ThemeUtils.setupWindow(getWindow());

        boolean isDarkMode = ThemeUtils.isDarkMode(this);
        ThemeUtils.setLightStatusBar(getWindow(), !isDarkMode);

        // These run after setContentView, so views in the binding exist, and in this order: views,
        // then data, then listeners.
        initView();
        initData();
        initListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedStateHolder.INSTANCE.activities.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }


    /** The loading dialog showLoading puts up while a request runs (the verification-code screens). */
    public com.selviro.ai.ui.dialog.ProgressDialogFragment requestLoadingDialog;

    /** Shows a loading dialog until hideRequestLoading is called (UiActionTask kinds 6, 10, 11). */
    public void showLoading() {
        if (requestLoadingDialog == null) {
            requestLoadingDialog = new com.selviro.ai.ui.dialog.ProgressDialogFragment();
        }
        // Returns early when the dialog is already added, so repeated calls never show it twice.
        if (requestLoadingDialog.isAdded()) {
            return;
        }
        try {
            // show can throw IllegalStateException once the activity's state is saved; the error
            // is logged and no dialog appears.
            requestLoadingDialog.show(getSupportFragmentManager(), tag);
        } catch (IllegalStateException e) {
            LogUtil.logError(tag, "showLoading error");
        }
    }

    public void hideRequestLoading() {
        if (requestLoadingDialog != null && requestLoadingDialog.isAdded()) {
            // The state-loss variant lets the dialog close even after onSaveInstanceState; nothing
            // happens if it was never created or is not added.
            requestLoadingDialog.dismissAllowingStateLoss();
        }
    }
}
