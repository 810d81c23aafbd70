/*
 * Drives a phone-number and verify-code screen. initData reads the is_auto_jump_ai flag and gets
 * the verify-code view model. When the configured region code is non-empty, it also creates a
 * WeChat API object, registers it and stores it in the shared tag registry. initView colours the
 * agreement text, sets the +86 prefix and a locale-dependent hint, and initListener wires the
 * buttons, the checkbox and one watcher for both input fields. The static
 * CacheIndexStore.lastUpdateTime stamp is cleared on registration and on destroy, and onResume
 * checks it to decide whether to close the authorization progress dialog.
 */
package com.selviro.ai.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.v1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.callback2.LoginActivityRef;
import app.callback2.LoginClickListener;
import app.callback2.ToggleSettingListener;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.TagRegistryHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import app.picture.LocaleUtils2;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import app.binding.LoginBinding;

public class LoginActivity extends BaseActivity<LoginBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    
    
    public static final int REQUEST_CODE_NONE = 0;
    /**
     * Set in initView from the device locale: true for a Chinese locale, which also picks the
     * enter_phone_number_login hint instead of enter_phone_number.
     */
    public boolean isAgreementRequired;
    public VerifyCodeViewModel viewModel;
    public ConfirmDialogFragment mDialogFragment;
    public CountryCodeDialogFragment countryCodeDialog = new CountryCodeDialogFragment();
    /**
     * Final and created once, so the isAdded check in onResume always refers to the same dialog
     * instance.
     */
    public final ProgressDialogFragment authDialog = new ProgressDialogFragment();
    public boolean isAutoJumpAi = true;
    /**
     * Created with this activity and removed from the registry's listener set in onDestroy.
     */
    public final LoginActivityRef wxCallbackListener = new LoginActivityRef(this);

    @Override
    public final LoginBinding getViewBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        // 获取传递参数，默认true
        isAutoJumpAi = getIntent().getBooleanExtra("is_auto_jump_ai", true);

        viewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);

        // 注册微信
        CacheIndexStore registry = TagRegistryHolder.tagRegistry;
        AppConfig appConfig = AppConfigHolder.appConfig;
        String appId = appConfig.regionCode;
        String userId = appConfig.userId;
        // The registry is shared static state, so its four fields and the stamp are written as one
        // update under its lock. With an empty region code nothing is written and no API object is
        // created.
        synchronized (registry) {
            if (!StringUtils2.isEmpty(appId)) {
                registry.payload = appId;
                registry.source = userId;
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, appId);
                registry.extra = wxApi;
                wxApi.registerApp(appId);
                registry.dirty = true;
                // With the stamp at zero, the onResume check, which needs a positive value, does
                // nothing until the stamp is set again.
                CacheIndexStore.lastUpdateTime = 0L;
            }
        }
    }

    @Override
    public final void initView() {
        ThemeUtils.setStatusBarStyle(getWindow());

        // 设置协议文本颜色
        String accent = getString(R.string.agreement_two);
        String fullText = getString(R.string.agreement_before) + accent;

        // indexOf returns the first occurrence, so the colour covers the appended copy only if
        // agreement_before doesn't already contain the accent text. For example, a 9-character
        // prefix and a 5-character accent give the range 9 to 14.
        int start = fullText.indexOf(accent);
        int end = start + accent.length();

        SpannableString spannable = new SpannableString(fullText);
        // With exclusive-exclusive flags, text inserted at either edge of the range is not
        // coloured.
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.accent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.agreement.setText(spannable);
        // Runs before any watcher is attached, so the button starts disabled while both fields are
        // empty.
        checkLoginEnable();

        isAgreementRequired = LocaleUtils2.isChineseLocale(this);
        viewBinding.ccpCountryCode.setText("+86");
        viewBinding.wechatLoginBtn.setVisibility(View.GONE);

        if (isAgreementRequired) {
            viewBinding.etPhone.setHint(getString(R.string.enter_phone_number_login));
        } else {
            viewBinding.etPhone.setHint(getString(R.string.enter_phone_number));
        }
    }

    @Override
    public final void initListener() {
        viewBinding.backBtn.setOnClickListener(new LoginClickListener(this, 0));
        viewBinding.agreement.setOnClickListener(new LoginClickListener(this, 1));
        viewBinding.nextBtn.setOnClickListener(new LoginClickListener(this, 2));
        viewBinding.wechatLoginBtn.setOnClickListener(new LoginClickListener(this, 4));
        
        // 勾选事件
        viewBinding.cbToggle.setOnCheckedChangeListener(new ToggleSettingListener(this, 0));

        // 输入框监听
        TextWatcher watcher = new v1_2(this, 5);
        // The same watcher object is attached to both fields, so edits in either field reach one
        // instance.
        viewBinding.etPhone.addTextChangedListener(watcher);
        viewBinding.etVerifyCode.addTextChangedListener(watcher);

        // 区号选择
        viewBinding.llCountryCode.setOnClickListener(new LoginClickListener(this, 3));
    }

    public final void checkLoginEnable() {
        // 手机号和验证码都已输入时才允许点击登录
        viewBinding.nextBtn.setEnabled(viewBinding.etPhone.getText().length() > 0 && viewBinding.etVerifyCode.getText().length() > 0);
    }

    /** The name HELP's login callbacks use (the message dialog). */
    public final void showMessage(String message) {
        showProgressDialog(message);
    }

    /**
     * Shows the message in a ConfirmDialogFragment with an OK button and no cancel button, reusing
     * one lazily created instance that showMessage also uses.
     */
    public final void showProgressDialog(String message) {
        if (mDialogFragment == null) {
            mDialogFragment = new ConfirmDialogFragment();
        }
        // Skipped when the dialog is already added or the activity isn't resumed. This keeps
        // repeated calls from stacking dialogs, but in those cases the message is simply dropped.
        if (!mDialogFragment.isAdded() && resumed) {
            mDialogFragment.confirmText = getString(R.string.ok_btn);
            ConfirmDialogFragment dialog = mDialogFragment;
            dialog.showCancel = false;
            dialog.message = message;
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 清理资源
        CacheIndexStore.lastUpdateTime = 0L;
        LoginActivityRef listener = wxCallbackListener;
        if (listener != null) {
            ((java.util.Set) TagRegistryHolder.tagRegistry.listeners).remove(listener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The dialog closes only when a stamp is set and more than 500 ms have passed. With a
        // stamp at t, a resume at t+800 clears the stamp and dismisses the dialog, while a resume
        // at t+300 leaves both untouched.
        if (CacheIndexStore.lastUpdateTime > 0L && System.currentTimeMillis() - CacheIndexStore.lastUpdateTime > 500L) {
            CacheIndexStore.lastUpdateTime = 0L;

            // 关闭授权loading
            if (authDialog.isAdded()) {
                authDialog.dismiss();
            }
        }
    }
}
