/*
 * Changes the account's phone number using a phone field, a send-code button with a countdown
 * timer, a switch-to-email action and a country-code selector that is hidden and fixed at +86.
 * initListener hands each view a helper listener built from this activity and an int that selects
 * its action, and those helpers call back into the static colour methods and the dialog methods
 * here. Only etAccount gets a TextWatcher, so only edits to the phone field reach it. All messages
 * share one lazily created confirmation fragment, and the countdown timer is cancelled in
 * onDestroy.
 */
package com.selviro.ai.ui;

import app.binding.EditPhoneBinding;
import app.callback2.EditPhoneClickListener;
import app.callback2.CodeCountdownTimer;
import app.callback2.UiActionTask;
import app.dispatch2.ActionDispatcher;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.v1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

/**
 * @Description: 更换手机号页面
 */
public class EditPhoneActivity extends BaseActivity<EditPhoneBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * 验证码 ViewModel
     */
    public VerifyCodeViewModel mVerifyCodeViewModel;

    public CountryCodeDialogFragment mCountryCodeDialog = new CountryCodeDialogFragment();

    /**
     * Created with this activity and the int 3 during construction; countDownTimer below is the
     * same object under a second name, so starting or cancelling through either name affects the
     * one timer.
     */
    public final CodeCountdownTimer mCodeCountdownTimer = new CodeCountdownTimer(this, 3);
    /** The name app.callback.CallbackDispatcher uses for mCodeCountdownTimer. */
    public final CodeCountdownTimer countDownTimer = mCodeCountdownTimer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final EditPhoneBinding getViewBinding() {
        return EditPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        // ViewModelProvider scoped to this activity returns the same VerifyCodeViewModel across
        // configuration changes.
        mVerifyCodeViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
    }

    @Override
    public final void initListener() {
        // 返回
        mViewBinding.ivBack.setOnClickListener(new EditPhoneClickListener(this, DEFAULT_VALUE));

        //国码/区号
        mViewBinding.llCountryCode.setOnClickListener(new EditPhoneClickListener(this,1));

        // 邮箱切换
        mViewBinding.tvSwitchEmail.setOnClickListener(new EditPhoneClickListener(this,2));

        //发送验证码
        mViewBinding.tvSendCode.setOnClickListener(new UiActionTask(this,7));

        // 监听输入框，动态控制按钮是否可用
        TextWatcher textWatcher = new v1_2(this,4);

        // Only the phone field is watched here, since it is the only input whose text these
        // listeners read.
        mViewBinding.etAccount.addTextChangedListener(textWatcher);

    }

    @Override
    public final void initView() {
        // 设置状态栏样式
        ThemeUtils.setStatusBarStyle(getWindow());

        // With the selector hidden and its label set to +86, the country code shown is fixed and
        // cannot be changed from the UI.
        mViewBinding.llCountryCode.setVisibility(View.GONE);//隐藏国码/区号选择

        //设置默认国码/区号
        mViewBinding.tvCountryCode.setText("+86");

    }

    /** After a code was sent (send button disabled): the button text turns grey. */
    public static void markCodeSent(EditPhoneActivity activity) {
        // The colour is read from tvSendCode.isEnabled(), so it turns grey only if the button is
        // already disabled when this is called.
        updatePhoneTextColor(activity);
    }

    //设置获取验证码的字体颜色
    public static void  updatePhoneTextColor(EditPhoneActivity activity) {
        String phone = activity.mViewBinding.etAccount.getText().toString();
        // Only plain eleven-digit input counts: "13800000000" is valid, while "+8613800000000" and
        // email addresses are not, unlike the account check on the password page.
        boolean isValid = StringUtils2.matches(phone, "^\\d{11}$");
        // Blue needs a valid number and an enabled send button; if either fails, the hint colour
        // is used.
        int colorId = (isValid && activity.mViewBinding.tvSendCode.isEnabled())
                ? R.color.blue
                : R.color.hint;
        activity.mViewBinding.tvSendCode.setTextColor(activity.getColor(colorId));
    }


    // Names HELP's callbacks use for showConfirmDialog.
    public final void showMessage(String msg, ActionDispatcher callback) {
        // showMessage, showMessageDialog and showTip all forward unchanged, so the three names
        // behave identically.
        showConfirmDialog(msg, callback);
    }

    public final void showMessageDialog(String msg, ActionDispatcher callback) {
        showConfirmDialog(msg, callback);
    }

    public final void showTip(String msg, ActionDispatcher callback) {
        showConfirmDialog(msg, callback);
    }

    // 显示确认弹窗
    public final void showConfirmDialog(String msg,ActionDispatcher callback) {
        // Created on first use and then reused for every later message, including those from
        // showResultDialog.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialogFragment();
        }
        // An attached dialog makes this call return without showing the new message.
        if (mConfirmDialog.isAdded()) {
            return;
        }
        mConfirmDialog.setTitle(getString(R.string.app_full_name));
        mConfirmDialog.setShowCancel(false);
        mConfirmDialog.setMessage(msg);
        // A null callback skips setCallback, leaving the reused fragment's callback as it was.
        if (callback != null) {
            mConfirmDialog.setCallback(callback);
        }
        mConfirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /** The result of the phone change (HELP's callbacks): same dialog as showConfirmDialog. */
    public final void showResultDialog(String msg, com.selviro.ai.ui.dialog.DialogCallback callback) {
        // Same steps on the same mConfirmDialog as showConfirmDialog, differing only in taking a
        // DialogCallback; a result message is dropped while an earlier message from either method
        // is still showing.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialogFragment();
        }
        if (mConfirmDialog.isAdded()) {
            return;
        }
        mConfirmDialog.setTitle(getString(R.string.app_full_name));
        mConfirmDialog.setShowCancel(false);
        mConfirmDialog.setMessage(msg);
        if (callback != null) {
            mConfirmDialog.setCallback(callback);
        }
        mConfirmDialog.show(getSupportFragmentManager(), TAG);
    }

    // 确认弹窗(ConfirmDialogFragment)
    public ConfirmDialogFragment mConfirmDialog;


    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops once the activity is destroyed.
        mCodeCountdownTimer.cancel();
        super.onDestroy();
    }

}
