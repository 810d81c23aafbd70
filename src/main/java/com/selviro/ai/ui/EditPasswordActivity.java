/*
 * Lets the user reset a password from an account, a verification code and two new-password fields,
 * with a send-code button and a reset button. initListener builds each listener from a helper
 * class given this activity and an int that selects its behaviour, and those helpers call back
 * into the public methods and fields here. One TextWatcher instance is shared by all four inputs
 * and tied to the reset button's enabled state. updateVerifyTextColor colours the send-code text
 * from the account's format. The countdown timer lives as long as the activity, and every message
 * goes through one reused confirmation fragment.
 */
package com.selviro.ai.ui;

import app.binding.EditPasswordBinding;
import app.callback2.EditPasswordClickListener;
import app.callback2.PasswordVisibilityListener;
import app.callback2.CodeCountdownTimer;
import app.callback2.UiActionTask;
import com.selviro.ai.ui.dialog.DialogCallback;
import app.picture.LocaleUtils2;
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
 * @Description: 修改/忘记密码页面
 */
public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_TYPE = 0;
    public static final int defaultState = 0;
    public static final int pageMode = 0;

    public CountryCodeDialogFragment mCountryCodeDialog = new CountryCodeDialogFragment();

    /**
     * Built during construction with this activity and the int 2, so it already exists before any
     * listener can use it; onDestroy cancels it.
     */
    public final CodeCountdownTimer mCodeCountdownTimer = new CodeCountdownTimer(this, 2);

    /**
     * 验证码 ViewModel
     */
    public VerifyCodeViewModel mVerifyCodeViewModel;
    public static final int DEFAULT_VALUE = 0;

    public boolean isChinese;
    @Override
    public final EditPasswordBinding getViewBinding() {
        return EditPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        // ViewModelProvider scoped to this activity hands back the same VerifyCodeViewModel across
        // configuration changes instead of a fresh instance.
        mVerifyCodeViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
    }

    @Override
    public final void initListener() {
        // 返回
        mViewBinding.ivBack.setOnClickListener(new EditPasswordClickListener(this, DEFAULT_VALUE));

        // 国码区号
        mViewBinding.llCountryCode.setOnClickListener(new EditPasswordClickListener(this,1));

        // 发送验证码
        mViewBinding.tvSendCode.setOnClickListener(new UiActionTask(this, 6));

        // 重置密码
        mViewBinding.tvReset.setOnClickListener(new EditPasswordClickListener(this,2));

        // 新密码是否可见
        mViewBinding.cbNewPasswordVisible.setOnCheckedChangeListener(new PasswordVisibilityListener(this, DEFAULT_VALUE));

        // 确认密码是否可见
        mViewBinding.cbConfirmPasswordVisible.setOnCheckedChangeListener(new PasswordVisibilityListener(this,1));

        // 账号、验证码、新密码和确认密码输入内容监听器：控制重置按钮是否可用
        TextWatcher textWatcher = new v1_2(this, 3);

        // The same watcher object is registered on all four inputs, so edits in any of them reach
        // one handler, matching checkRetrievePasswordEnable, which needs all four non-empty.
        mViewBinding.etAccount.addTextChangedListener(textWatcher);
        mViewBinding.etCode.addTextChangedListener(textWatcher);
        mViewBinding.etNewPassword.addTextChangedListener(textWatcher);
        mViewBinding.etConfirmPassword.addTextChangedListener(textWatcher);

    }

    @Override
    public final void initView() {
        // 设置状态栏样式
        ThemeUtils.setStatusBarStyle(getWindow());
        // 检测“重置”按钮是否可用，默认不可用
        checkRetrievePasswordEnable();

        // 设置‘发送验证码’字体颜色
        updateVerifyTextColor();

        // 判断当前语言是否为中文
        isChinese = LocaleUtils2.isChinese(this);

        // The country code is fixed to +86 and its row is GONE, so it cannot be clicked; the
        // account hint then follows isChinese, offering email or phone for Chinese and email only
        // otherwise.
        mViewBinding.tvCountryCode.setText("+86");
        mViewBinding.llCountryCode.setVisibility(View.GONE); //隐藏并默认选择中国选项，并显示文字"+86"

        if (isChinese) {
            mViewBinding.etAccount.setHint(getString(R.string.email_phone));
        } else {
            mViewBinding.etAccount.setHint(getString(R.string.email));
        }

    }


    // 检测“重置”按钮是否可用
    public final void checkRetrievePasswordEnable() {
        // 检测账号、验证码、密码、确认密码的输入框内容是否为空
        boolean enable = mViewBinding.etAccount.getText().length() > 0 && mViewBinding.etNewPassword.getText().length() > 0
                && mViewBinding.etConfirmPassword.getText().length() > 0 && mViewBinding.etCode.getText().length() > 0;

        // 根据检测结果，设置“重置”按钮是否可用
        mViewBinding.tvReset.setEnabled(enable);
    }

    //设置获取验证码的字体颜色
    public final void updateVerifyTextColor() {
        // The account is valid if it matches the email pattern or is exactly eleven digits:
        // "13800000000" passes, while "1380000000" (ten digits) and "user@mail" (no dot after @)
        // fail.
        String account = mViewBinding.etAccount.getText().toString();
        boolean isEmailValid = StringUtils2.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

        // 判断是否符合其中一种格式
        boolean accountValid = isEmailValid || StringUtils2.matches(account, "^\\d{11}$");

        // 设置颜色：符合格式且按钮可点击 -> 蓝色，否则灰色
        int colorId = (accountValid && mViewBinding.tvSendCode.isEnabled())
                ? R.color.blue
                : R.color.hint;
        // Blue needs both a valid account and an enabled tvSendCode, so whenever the button is
        // disabled the text stays grey even for a valid account.
        mViewBinding.tvSendCode.setTextColor(getColor(colorId));
    }


    // 显示确认弹窗(ConfirmDialogFragment)
    // Names HELP's callbacks use for showConfirmDialog / updateVerifyTextColor.
    public final void showMessageDialog(String msg, DialogCallback callback) {
        // showMessageDialog, showTip and updateAccountTextColor only forward, so changes in
        // behaviour belong in showConfirmDialog or updateVerifyTextColor.
        showConfirmDialog(msg, callback);
    }

    public final void showTip(String msg, DialogCallback callback) {
        showConfirmDialog(msg, callback);
    }

    public final void updateAccountTextColor() {
        updateVerifyTextColor();
    }

    public final void showConfirmDialog(String msg,DialogCallback callback) {
        // 如果弹窗未初始化，则进行初始化
        if (mConfirmDialog == null) {
            // Created lazily on first use and then kept in the field, so later messages reuse the
            // same fragment.
            mConfirmDialog = new ConfirmDialogFragment();
        }

        // While the fragment is attached, the new message is dropped; showing an already added
        // fragment again would fail.
        if (mConfirmDialog.isAdded()) {
            return;
        }

        mConfirmDialog.setTitle(getString(R.string.app_full_name));
        mConfirmDialog.setShowCancel(false);
        mConfirmDialog.setMessage(msg);

        // A null callback skips setCallback, so the reused fragment's callback is left unchanged.
        if (callback != null) {
            mConfirmDialog.setCallback(callback);
        }

        mConfirmDialog.show(getSupportFragmentManager(), TAG);
    }

    // 确认弹窗(ConfirmDialogFragment)
    public ConfirmDialogFragment mConfirmDialog;

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy so the countdown does not keep running after the
        // activity is destroyed.
        mCodeCountdownTimer.cancel();
        super.onDestroy();
    }

}
