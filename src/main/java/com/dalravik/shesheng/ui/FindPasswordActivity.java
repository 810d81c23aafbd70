/*
 * Runs the forgot-password screen, where a user gets a verification code and then sets a new
 * password. sendCode checks the phone number and asks UserViewModel to send a code. When the
 * server accepts, it disables the get-code button and starts a 60-second countdown that relabels
 * the button each second and re-enables it at the end. resetPassword checks the account, password
 * format and confirmation locally, then submits everything with the area code from the picker
 * dialog. On success the activity closes shortly after. Every outcome is reported through one
 * reused MsgDialogFragment that dismisses itself after one second.
 */
package com.dalravik.shesheng.ui;

import android.os.CountDownTimer;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityFindPasswordBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.LoadingDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;

public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding> {
    private final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    private UserViewModel viewModel;
    private CodePickerDialogFragment codePickerDialogFragment;

    // 倒计时
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59500 ms remaining shows as "59".
            int second = (int) (millisUntilFinished / 1000);
            String text = String.valueOf(second);
            // Timer callbacks arrive on their own schedule, so the label update is skipped when
            // binding is null.
            if (binding == null) {
                return;
            }
            binding.phoneAccountView.setGetCodeText(getString(R.string._second, text));
        }

        @Override
        public void onFinish() {
            if (binding == null) {
                return;
            }
            // Re-enables the button that sendCode disabled, so a new code can be requested.
            binding.phoneAccountView.setGetCodeEnable(true);
            binding.phoneAccountView.setGetCodeText(R.string.get_vcode);
        }
    };

    /**
     * Created lazily on first use and then reused for every message on this screen.
     */
    MsgDialogFragment msgDialogFragment;

    private void showMsgDialog(boolean success, String msg) {
        showMsgDialog(success, msg, null);
    }

    private void showMsgDialog(boolean success, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        // Only one message shows at a time. A new message is dropped, not queued, if the dialog is
        // already added or the activity is not visible.
        if (msgDialogFragment.isAdded() || !isVisible) {
            return;
        }
        msgDialogFragment.setIconResId(success ? R.mipmap.ico_success : R.mipmap.ico_failure);
        msgDialogFragment.setShowButtons(false);
        msgDialogFragment.setMsg(msg);
        // The listener is set only when one is passed, so the shared fragment keeps any listener
        // set earlier.
        if (onDialogClick != null) {
            msgDialogFragment.setOnDialogClick(onDialogClick);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
        // Closes the message after 1000 ms. dismissAllowingStateLoss lets the dismissal run even
        // if the activity state has already been saved.
        new Handler().postDelayed(msgDialogFragment::dismissAllowingStateLoss, 1000);
    }

    @Override
    public ActivityFindPasswordBinding getViewBinding() {
        return ActivityFindPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initListener() {
        binding.tvLogin.setOnClickListener(v -> resetPassword());
        binding.phoneAccountView.setAreaCodeClick(v -> showCodePickerDialog());
        binding.phoneAccountView.showForgetPwdMode();
        binding.phoneAccountView.setVCodeCodeClick(v -> sendCode());
    }

    /**
     * 提交重置密码
     */
    void resetPassword() {
        // 用户输入的账户
        String inputAccount = String.valueOf(binding.phoneAccountView.getInputAccount());
        // 密码
        String inputPwd = String.valueOf(binding.phoneAccountView.getInputPwd());
        // 确认密码
        String inputPwdAgain = String.valueOf(binding.phoneAccountView.getInputPwdAgain());
        // String.valueOf turns a null into the text "null" instead of throwing.
        String areaCode = String.valueOf(binding.phoneAccountView.getAreaCode());
        String vCode = String.valueOf(binding.phoneAccountView.getInputVCode());
        // 校验手机号或邮箱格式
        if (!StringUtils.matchesRegex(inputAccount, "^\\d{11}$")
                && !StringUtils.matchesRegex(inputAccount, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }
        // The password must be 6 to 16 letters or digits with at least one of each. "abc123"
        // passes, while "abcdef" (no digit) and "abc_123" (underscore) fail.
        if (!StringUtils.matchesRegex(inputPwd, "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$")) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        // Checked after the format rule, so the mismatch message appears only for an otherwise
        // valid password.
        if (!inputPwd.equals(inputPwdAgain)) {
            showMsgDialog(false, getString(R.string.pwd_diff));
            return;
        }
        // The area code and verification code are not checked locally. Both password fields are
        // sent along with the account.
        viewModel.resetPassword(areaCode, inputAccount, vCode, inputPwd, inputPwdAgain, new Callback<CommonResponse>() {
            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable throwable) {
                showMsgDialog(false, getString(R.string.retrieve_password_fail));
            }

            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> httpResponse) {
                if (httpResponse.isSuccessful()) {
                    Object o = httpResponse.body();
                    CommonResponse commonResponse = (CommonResponse) o;
                    // An errorCode of 0 is treated as success. A null body and non-2xx responses
                    // get the generic failure text.
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        showMsgDialog(true, getString(R.string.modification_successful));
                        // The 1600 ms delay lets the one-second success message show and dismiss
                        // before the activity finishes.
                        new Handler().postDelayed(FindPasswordActivity.this::finish, 1600);
                    } else if (commonResponse == null) {
                        showMsgDialog(false, getString(R.string.retrieve_password_fail));
                    } else {
                        int errorCode = commonResponse.getErrorCode();
                        // Any other non-zero code is turned into display text through
                        // ResponseCode.
                        String codeString = ResponseCode.getCodeString(FindPasswordActivity.this, errorCode);
                        showMsgDialog(false, codeString);
                    }
                } else {
                    showMsgDialog(false, getString(R.string.retrieve_password_fail));
                }
            }

        });

    }

    /**
     * 获取验证码
     */
    void sendCode() {
        String account = binding.phoneAccountView.getInputAccount();
        // Checked first, so an empty field gets its own message instead of the format error.
        if (StringUtils.isNullOrEmpty(account)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }

        // 校验手机号格式
        if (!StringUtils.matchesRegex(account, "^\\d{11}$")) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }
        // The code type is sent as the string "2".
        String verifyCodeType = String.valueOf(2);
        // Maps the app's current language to the code the API expects.
        String language = String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getLanguage(this)));
        // The code request sends the area code chosen in the picker.
        String areaCode = String.valueOf(binding.phoneAccountView.getAreaCode());
        viewModel.sendVerifyCode(areaCode, account, verifyCodeType, language, new Callback<CommonResponse>() {
            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable throwable) {
                LogUtils.e(TAG, "error = " + throwable.getMessage());
                showMsgDialog(false, getString(R.string.get_vcode_failed));
            }

            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> httpResponse) {
                if (httpResponse.isSuccessful()) {
                    Object o = httpResponse.body();
                    CommonResponse commonResponse = (CommonResponse) o;
                    LogUtils.d(TAG, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        // Disables the button before the countdown starts, so no second request
                        // can be made until onFinish re-enables it.
                        binding.phoneAccountView.setGetCodeEnable(false);
                        countDownTimer.start();
                        showMsgDialog(true, getString(R.string.get_vcode_success));
                    } else if (commonResponse != null && commonResponse.getErrorCode() == 2003) {
                        showMsgDialog(false, getString(R.string.account_not_exist));
                    } else {
                        showMsgDialog(false, commonResponse != null ? commonResponse.getMessage() : getString(R.string.get_vcode_failed));
                    }
                } else {
                    showMsgDialog(false, getString(R.string.get_vcode_failed));
                }
            }
        });
    }

    /**
     * 显示国家区号选择页面
     */
    void showCodePickerDialog() {
        // One picker instance is reused. The isAdded check stops a second show from quick repeated
        // taps.
        if (codePickerDialogFragment == null) {
            codePickerDialogFragment = new CodePickerDialogFragment();
        }
        if (codePickerDialogFragment.isAdded()) {
            return;
        }
        // Writes the chosen code into the account view, where both sendCode and resetPassword read
        // it.
        codePickerDialogFragment.setCallBack(new CodePickerDialogFragment.ICodeCallBack() {

            @Override
            public void onResult(String code) {
                binding.phoneAccountView.setAreaCode(code);
            }

            @Override
            public void onFail() {
            }
        });
        codePickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showLoadingDialog() {
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        loadingDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void hideLoadingDialog() {
        // Skips the dismissal once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        loadingDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick or finish callback runs against a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
