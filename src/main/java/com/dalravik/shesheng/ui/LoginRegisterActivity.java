/*
 * Runs the phone-number sign-in screen: password login, code login, registration and entry as a
 * visitor, with a tab layout switching between the login and register modes of one shared input
 * view. Each action reads that input view, checks its fields in a fixed order and hands the values
 * to UserViewModel with a Retrofit callback. Each callback hides the loading dialog and shows a
 * short self-dismissing message dialog. A successful login stores user type 1 and opens the home
 * screen, while visitor entry stores 0. A successful code request starts a 60-second countdown
 * that keeps the get-code button disabled, and onDestroy cancels it.
 */
package com.dalravik.shesheng.ui;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityLoginRegisterBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.LoadingDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dalravik.shesheng.manager.AppPreferences;





import app.picture.ActivityNavigator;
import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;
import app.picture.ToastUtils;
import app.picture.ViewShakeUtils;

public class LoginRegisterActivity extends BaseActivity<ActivityLoginRegisterBinding> {

    /**
     * Created once with the activity and reused for every request; showLoadingDialog checks
     * isAdded so overlapping requests never stack a second copy.
     */
    private final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();

    private CodePickerDialogFragment codePickerDialogFragment;
    private UserViewModel viewModel;

    /**
     * Tracks which tab is selected (true for tab 0); loginOrRegister branches on it, and its
     * default matches the login mode set in initListener.
     */
    private boolean isLogin = true;

    /**
     * Created on first use in showMsgDialog and then reused, so at most one message is on screen
     * at a time.
     */
    private MsgDialogFragment msgDialogFragment;
    private boolean isExistAccount = true;

    private boolean isByCode = false;

    /**
     * Built in the constructor so the same timer can be started by sendCode, updated from its own
     * ticks and cancelled in onDestroy.
     */
    private final CountDownTimer countDownTimer;

    /**
     * Set in sendCode just before the request: "1" on the register tab, "4" on the login tab.
     */
    String vcodeType;

    public LoginRegisterActivity() {
        // Counts down 60 000 ms in 1000 ms steps; for example millisUntilFinished 42 500 becomes
        // 42, shown on the button through the _second string.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                String msg = String.valueOf(time);
                // A tick can arrive when binding is null, so the label update is skipped rather
                // than dereferencing it.
                if (binding == null) {
                    return;
                }
                binding.inputAccountView.setGetCodeText(getString(R.string._second, msg));
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                // Re-enables the get-code button that sendCode disabled and restores its original
                // label.
                binding.inputAccountView.setGetCodeEnable(true);
                binding.inputAccountView.setGetCodeText(R.string.get_vcode);
            }
        };
    }


    /**
     * Shared by loginByCode and loginByPwd, so both login paths end in the same success and
     * failure handling.
     */
    private retrofit2.Callback<LoginResponse> loginResponseCallback = new retrofit2.Callback<LoginResponse>() {
        @Override
        public void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
            // Hidden before any branch, so the spinner never stays up after an HTTP response.
            hideLoadingDialog();
            if (response.isSuccessful()) {
                LoginResponse loginResponse = response.body();
                // An error code of 0 means success; a null body shows the generic failure text,
                // and a nonzero code is turned into a message by ResponseCode.getCodeString.
                if (loginResponse == null || loginResponse.getErrorCode() != 0) {
                    showMsgDialog(false, loginResponse == null ? getString(R.string.login_fail) : ResponseCode.getCodeString(LoginRegisterActivity.this, loginResponse.getErrorCode()));
                } else {

                    // Value 1 under key "user_type" marks a logged-in user, in contrast to the 0
                    // that enterAsVisitor writes.
                    AppPreferences.getInstance().putInt(1, "user_type");

                    ActivityNavigator.navigate(LoginRegisterActivity.this, HomeActivity.class);

                    // Removing this activity keeps the back button on the home screen from
                    // returning to login.
                    finish();
                }
            } else {
                showMsgDialog(false, getString(R.string.login_fail));
            }
        }

        @Override
        public void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
            // Network or conversion failures give no error code, so only the generic login failure
            // text is shown.
            showMsgDialog(false, getString(R.string.login_fail));
            hideLoadingDialog();
        }
    };

    @Override
    public ActivityLoginRegisterBinding getViewBinding() {
        return ActivityLoginRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Scoped to this activity's ViewModelStore, so the same UserViewModel instance is returned
        // while the activity's store lasts.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(UserViewModel.class);
    }

    @Override
    public void initView() {
        checkLoginEnable();
    }

    private void checkLoginEnable() {
    }

    @Override
    public void initListener() {

        // The input view starts in login mode to match isLogin's initial true; the tab listener
        // switches it afterwards.
        binding.inputAccountView.showLoginMode();
        binding.inputAccountView.setForgetClick(view -> goToFindPassword(view));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is login and 1 is register; any other position changes nothing. Both
                // cases clear the inputs so values typed in one mode are not sent by the other.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        isLogin = true;
                        binding.ivLogin.setVisibility(View.VISIBLE);
                        binding.ivRegister.setVisibility(View.GONE);
                        binding.inputAccountView.showLoginMode();
                        binding.inputAccountView.clear();
                        binding.tvVisitor.setVisibility(View.VISIBLE);
                        binding.tvLogin.setText(R.string.login);
                        break;
                    case 1:
                        isLogin = false;
                        binding.ivLogin.setVisibility(View.GONE);
                        binding.ivRegister.setVisibility(View.VISIBLE);
                        binding.inputAccountView.showRegisterMode();
                        binding.inputAccountView.clear();
                        binding.tvVisitor.setVisibility(View.GONE);
                        binding.tvLogin.setText(R.string.register);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.tvVisitor.setOnClickListener(this::enterAsVisitor);
        binding.tvLogin.setOnClickListener(this::onLoginButtonClick);

        // The get-code button goes through sendCode, which picks the code type from the selected
        // tab.
        binding.inputAccountView.setVCodeCodeClick(this::onSendCodeButtonClick);
    }

    void goToFindPassword(View view) {
        ActivityNavigator.navigate(this, FindPasswordActivity.class);
    }

    void enterAsVisitor(View view) {
        // The visitor path also requires the agreement checkbox; if it is unchecked, the box
        // shakes and a toast appears instead of a dialog.
        if (!binding.cbUserAgreeCheck.isChecked()) {
            ViewShakeUtils.shake(binding.cbUserAgreeCheck);
            ToastUtils.show(this, getString(R.string.agree_policy_tip));
            return;
        }
        AppPreferences.getInstance().putInt(0, "user_type");
        ActivityNavigator.navigate(this, HomeActivity.class); //直接进到首页
        finish();
    }

    void onLoginButtonClick(View view) {
        loginOrRegister();
    }

    void onSendCodeButtonClick(View view) {
        sendCode();
    }

    void dismissDialog() {
        // Posted by showMsgDialog one second after showing, so msgDialogFragment is already set
        // when this runs; the state-loss variant lets it run after state is saved.
        msgDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Checks run in order: account present, exactly 11 digits, code present, agreement checked.
     * The first failure shows its message dialog and stops, so no request is sent.
     */
    private void loginByCode(){
        String account = String.valueOf(binding.inputAccountView.getInputAccount());

        if (StringUtils.isNullOrEmpty(account)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }

        // Accepts only 11 ASCII digits, with no country prefix, spaces or plus sign; "12345678901"
        // passes, while ten digits fail.
        String format = "^\\d{11}$";

        if (!StringUtils.matchesRegex(account, format)) {
            showMsgDialog(false, getString(R.string.pls_input_right_phone));
            return;
        }
        String code = binding.inputAccountView.getInputVCode();

        if (StringUtils.isNullOrEmpty(code)) {
            showMsgDialog(false, getString(R.string.code_not_is_empty));
            return;
        }
        if (!binding.cbUserAgreeCheck.isChecked()) {
            showMsgDialog(false, getString(R.string.agree_policy_tip));
            return;
        }
        showLoadingDialog();
        viewModel.loginWithCode(account, code, loginResponseCallback);
    }

    private void loginByPwd() {
        String userName = String.valueOf(binding.inputAccountView.getInputAccount());
        String pwd = String.valueOf(binding.inputAccountView.getInputPwd());
        // Password login is the only action that sends the area code from the input view; register
        // and sendCode send 86.
        String area = String.valueOf(binding.inputAccountView.getAreaCode());
        if (StringUtils.isNullOrEmpty(userName)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }

        String format = "^\\d{11}$";

        boolean matchesRegex = StringUtils.matchesRegex(userName, format);
        if (!matchesRegex) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }

        if (StringUtils.isNullOrEmpty(pwd)) {
            showMsgDialog(false, getString(R.string.pwd_not_is_empty));
            return;
        }

        // Requires 6 to 16 letters or digits with at least one of each: "abc123" passes, "123456"
        // fails for lacking a letter, and "abc 123" fails on the space.
        String pwdRegEx = "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$";
        if (!StringUtils.matchesRegex(pwd, pwdRegEx)) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }


        // An unchecked agreement box here gets a shake and a toast instead of the message dialog
        // that loginByCode uses.
        if (!binding.cbUserAgreeCheck.isChecked()) {
            ViewShakeUtils.shake(binding.cbUserAgreeCheck);
            ToastUtils.show(this, getString(R.string.agree_policy_tip));
            return;
        }

        // Passed as the type argument of viewModel.login, alongside the area code, account and
        // password.
        String type = String.valueOf(1);
        showLoadingDialog();
        viewModel.login(type, area, userName, pwd, loginResponseCallback);
    }

    private void loginOrRegister() {
        if (isLogin) {
            // The input view reports whether code mode is active; that choice picks between the
            // two login methods.
            if (binding.inputAccountView.isLoginByCode()) {
                isByCode = true;
                loginByCode();
            } else {
                loginByPwd();
            }
            return;
        }
        register();
    }

    
    /**
     * Validates account, code, both passwords, password format, a match between the passwords and
     * the agreement box, in that order, before sending the registration with country code 86.
     */
    private void register() {
        String account = binding.inputAccountView.getInputAccount();
        String vCode = binding.inputAccountView.getInputVCode();
        String pwd1 = binding.inputAccountView.getInputPwd();
        String pwd2 = binding.inputAccountView.getInputPwdAgain();

        if (StringUtils.isNullOrEmpty(account)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }

        String format = "^\\d{11}$";

        boolean matchesRegex = StringUtils.matchesRegex(account, format);
        if (!matchesRegex) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }

        if (StringUtils.isNullOrEmpty(vCode)) {
            showMsgDialog(false, getString(R.string.input_vcode));
            return;
        }

        if (StringUtils.isNullOrEmpty(pwd1)) {
            showMsgDialog(false, getString(R.string.pleas_input_pwd));
            return;
        }

        if (StringUtils.isNullOrEmpty(pwd2)) {
            showMsgDialog(false, getString(R.string.pleas_input_pwd_again));
            return;
        }

        String pwdRegEx = "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$";
        // Both entries must pass the format rule before the equality check, so a format error is
        // reported ahead of a mismatch.
        if (!StringUtils.matchesRegex(pwd1, pwdRegEx) || !StringUtils.matchesRegex(pwd2, pwdRegEx)) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        if (!pwd1.equals(pwd2)) {
            showMsgDialog(false, getString(R.string.pwd_diff));
            return;
        }

        if (!binding.cbUserAgreeCheck.isChecked()) {
            ViewShakeUtils.shake(binding.cbUserAgreeCheck);
            ToastUtils.show(this, getString(R.string.agree_policy_tip));
            return;
        }

        showLoadingDialog();
        viewModel.registerUser(String.valueOf(86), account, vCode, pwd1, new retrofit2.Callback<CommonResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    LogUtils.info(TAG, "registerUser commonResponse = " + commonResponse);
                    if (commonResponse == null || commonResponse.getErrorCode() != 0) {
                        showMsgDialog(false, commonResponse == null ? getString(R.string.register_fail) : ResponseCode.getCodeString(LoginRegisterActivity.this, commonResponse.getErrorCode()));
                    } else {
                        // On success the inputs are cleared and tab 0 is selected; that fires
                        // onTabSelected, which puts the view back into login mode.
                        showMsgDialog(true, getString(R.string.register_success));
                        //注册成功
                        binding.inputAccountView.clear();
                        TabLayout tabLayout = binding.tabLayout;
                        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                        tabLayout.selectTab(tabAt, true); //切换到登录页
                    }

                } else {
                    showMsgDialog(false, getString(R.string.register_fail));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResponse> call, Throwable t) {
                showMsgDialog(false, getString(R.string.register_fail));
                hideLoadingDialog();
            }
        });
    }

    private void showCodePickerDialog() {
        if (codePickerDialogFragment == null) {
            codePickerDialogFragment = new CodePickerDialogFragment();
        }
        // An already showing picker is left as is instead of being added a second time.
        if (codePickerDialogFragment.isAdded()) return;
        codePickerDialogFragment.setCallBack(new CodePickerDialogFragment.ICodeCallBack() {
            @Override
            public void onResult(String code) {
            }

            @Override
            public void onFail() {

            }
        });
        codePickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showMsgDialog(boolean success, String msg) {
        showMsgDialog(success, msg, null);
    }

    /**
     * If a message dialog is already added, the new message is dropped rather than queued. Nothing
     * is shown while isVisible is false.
     */
    private void showMsgDialog(boolean success, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        if (msgDialogFragment.isAdded()) {
            return;
        }
        if (isVisible) {
            msgDialogFragment.setIconResId(success ? R.mipmap.ico_success : R.mipmap.ico_failure);
            // Buttons are hidden because the dialog closes itself after 1000 ms through
            // dismissDialog.
            msgDialogFragment.setShowButtons(false);
            msgDialogFragment.setMsg(msg);
            // A click handler is only set when one is passed, so an earlier handler stays on the
            // reused dialog otherwise.
            if (onDialogClick != null) {
                msgDialogFragment.setOnDialogClick(onDialogClick);
            }
            msgDialogFragment.show(getSupportFragmentManager(), TAG);
            new Handler().postDelayed(
                    this::dismissDialog,
                    1000); //延时
        }
    }

    private void showLoadingDialog() {
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        // Shown under the activity's TAG through the support fragment manager; hideLoadingDialog
        // dismisses the same instance.
        loadingDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void hideLoadingDialog() {
        // Dismissing after the activity is destroyed is skipped; dismissAllowingStateLoss also
        // tolerates a callback that arrives after state was saved.
        if (isDestroyed()) {
            return;
        }
        loadingDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Uses the same account checks as the login paths and requires the agreement box before any
     * request is made.
     */
    private void sendCode() {
        String account = binding.inputAccountView.getInputAccount();

        if (StringUtils.isNullOrEmpty(account)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }

        String format = "^\\d{11}$";

        boolean matchesRegex = StringUtils.matchesRegex(account, format);
        if (!matchesRegex) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }

        if (!binding.cbUserAgreeCheck.isChecked()) {
            ViewShakeUtils.shake(binding.cbUserAgreeCheck);
            ToastUtils.show(this, getString(R.string.agree_policy_tip));
            return;
        }


        //4 login
        vcodeType = String.valueOf(1);
        TabLayout tabLayout = binding.tabLayout;
        // Tab 0 (login) requests code type 4 and any other tab requests 1, so the server can tell
        // login codes from registration codes.
        if (tabLayout.getSelectedTabPosition() == 0){
            vcodeType = String.valueOf(4); //loginByCode
        }
        // The current app language is mapped to the API's numeric code and sent as a string, so
        // the server can pick the message language.
        String language = String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getCurrentLanguage(this)));
        viewModel.sendVerifyCode(String.valueOf(86), account, vcodeType, language, new retrofit2.Callback<CommonResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    LogUtils.info(TAG, "sendVerifyCode = " + commonResponse);
                    if (commonResponse == null || commonResponse.getErrorCode() != 0) {
                        // Error code 2003 gets a local account-not-exist message; other errors
                        // show the server's own message text.
                        if (commonResponse!= null && commonResponse.getErrorCode() == 2003){
                            showMsgDialog(false, getString(R.string.account_not_exist));
                        }else
                            showMsgDialog(false, commonResponse == null ? getString(R.string.get_vcode_failed) : commonResponse.getMessage());
                    } else {
                        // The countdown starts and the button is disabled only after the server
                        // accepts the request, so a failed send leaves the button usable.
                        countDownTimer.start();
                        binding.inputAccountView.setGetCodeEnable(false);
                        showMsgDialog(true, getString(R.string.get_vcode_success));
                    }
                } else {
                    showMsgDialog(false, getString(R.string.get_vcode_failed));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResponse> call, Throwable t) {
                // The error text is logged for diagnosis before the generic failure message is
                // shown.
                LogUtils.error(TAG, "error = " + t.getMessage());
                showMsgDialog(false, getString(R.string.get_vcode_failed));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks or onFinish calls reach the views
        // after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
