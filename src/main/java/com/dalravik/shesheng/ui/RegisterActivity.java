/*
 * Registers an account from a phone number or email, a verification code and a password, with the
 * area code picked from a dialog and defaulting to 86. The get-code button sends a code request,
 * and on success it disables itself while a shared 60-second countdown runs on its label. The
 * register button is enabled only while all three fields are non-empty. A tap then checks the
 * agreement box, identifier format, code length and password rules locally before calling the view
 * model. Every outcome goes to one reused message dialog, and confirming a successful registration
 * opens LoginRegisterActivity and closes this screen.
 */
package com.dalravik.shesheng.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.picture.ActivityNavigator;
import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;
import app.picture.ToastUtils;
import app.picture.ViewShakeUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityRegisterBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * One timer instance for the activity's life: 60 seconds, one tick per second, rewriting the
     * get-code label.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second, so 59 999 ms remaining shows "59".
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            if (binding == null) {
                return;
            }
            binding.tvGetVcode.setText(getString(R.string._second, second));
        }

        @Override
        public void onFinish() {
            if (binding == null) {
                return;
            }
            // Re-enables the button that was disabled when the code was sent and restores its
            // normal label.
            binding.tvGetVcode.setEnabled(true);
            binding.tvGetVcode.setText(R.string.get_vcode);
        }
    };

    private MsgDialogFragment msgDialogFragment;
    private CodePickerDialogFragment codePickerDialogFragment;
    /**
     * Held as a string because it is passed into requests as-is; replaced only when the picker
     * reports a result.
     */
    private String selectedAreaCode = String.valueOf(86);

    private UserViewModel viewModel;

    @Override
    public ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initListener() {
        binding.tvGetVcode.setOnClickListener(this::handleGetVcodeClick);
        binding.cbPasswordPreview.setOnCheckedChangeListener(this::handlePasswordPreviewChanged);
        binding.tvRegister.setOnClickListener(this::handleRegisterClick);
        // One watcher shared by the three inputs re-evaluates the register button on every edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRegisterEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.tvUserId.addTextChangedListener(textWatcher);
        binding.tvVcode.addTextChangedListener(textWatcher);
        binding.tvPassword.addTextChangedListener(textWatcher);
        binding.tvAreaCode.setOnClickListener(this::handleAreaCodeClick);
    }

    @Override
    public void initView() {
        // Sets the starting enabled state from whatever the fields hold when the view is built.
        checkRegisterEnable();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Checks only for non-empty text; the format rules run on click in handleRegisterUser.
     */
    private void checkRegisterEnable() {
        binding.tvRegister.setEnabled(binding.tvUserId.getText().length() > 0
                && binding.tvPassword.getText().length() > 0
                && binding.tvVcode.getText().length() > 0);
    }

    void handleAreaCodeClick(View v) {
        showCodePickerDialog();
    }

    private void showCodePickerDialog() {
        // Created lazily and reused; the isAdded check stops a second show while it is still open.
        if (codePickerDialogFragment == null) {
            codePickerDialogFragment = new CodePickerDialogFragment();
        }
        if (codePickerDialogFragment.isAdded()) {
            return;
        }
        codePickerDialogFragment.setCallBack(new CodePickerDialogFragment.ICodeCallBack() {
            @Override
            public void onResult(String code) {
                // Stored without the plus sign; the "+" is only added to the label.
                selectedAreaCode = code;
                binding.tvAreaCode.setText("+" + code);
            }

            @Override
            public void onFail() {

            }
        });
        codePickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    void handleRegisterClick(View v) {
        handleRegisterUser();
    }

    private void handleRegisterUser() {
        // The agreement box is checked before any field, and a failure shakes the box and shows a
        // toast.
        if (!binding.cbUserAgreeCheck.isChecked()) {
            ViewShakeUtils.shake(binding.cbUserAgreeCheck);
            ToastUtils.show(this, getString(R.string.agree_policy_tip));
            return;
        }
        // The request sends the code last picked in the dialog, 86 until one is picked.
        String areaCode = selectedAreaCode;
        String userId = String.valueOf(binding.tvUserId.getText());
        String vcode = String.valueOf(binding.tvVcode.getText());
        String password = String.valueOf(binding.tvPassword.getText());
        if (!(StringUtils.matchesRegex(userId, "^\\d{11}$")
                || StringUtils.matchesRegex(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"))) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }
        // Only the length is checked: at least 4 characters, with no upper limit and no digit
        // rule.
        boolean vCodeFlag = !StringUtils.isNullOrEmpty(vcode) && vcode.length() >= 4;
        if (!vCodeFlag) {
            showMsgDialog(false, getString(R.string.vcode_error));
            return;
        }
        // 6 to 16 letters or digits with at least one of each: "abc123" passes, "abcdef" fails
        // with no digit, and "abc_123" fails on the underscore.
        boolean passWordFlag = StringUtils.matchesRegex(password, "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$");
        if (!passWordFlag) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        viewModel.registerUser(areaCode, userId, vcode, password, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Success needs both an HTTP success status and a body whose error code is 0. A
                // non-zero code is turned into a message by ResponseCode, and a missing body gets
                // the generic failure text.
                if (response.raw().isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    LogUtils.info(TAG, "registerUser commonResponse = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        showMsgDialog(true, getString(R.string.register_success), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onConfirm() {
                                // Runs only when the user confirms the success dialog, which has
                                // no cancel button.
                                ActivityNavigator.start(RegisterActivity.this, LoginRegisterActivity.class);
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        showMsgDialog(false, commonResponse == null ? getString(R.string.register_fail)
                                : ResponseCode.getCodeString(RegisterActivity.this, commonResponse.getErrorCode()));
                    }
                } else {
                    showMsgDialog(false, getString(R.string.register_fail));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showMsgDialog(false, getString(R.string.register_fail));
            }
        });
    }

    void handlePasswordPreviewChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real tap changes the input type; checked changes made in code are ignored.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            binding.tvPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.tvPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the password after the input type changes.
        binding.tvPassword.setSelection(binding.tvPassword.getText().length());
    }

    void handleGetVcodeClick(View v) {
        String userId = String.valueOf(binding.tvUserId.getText());
        // The type "1" and the language code from the current app language are sent as given.
        String sendVerifyCodeType = String.valueOf(1);
        String languageCode = String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getLanguage(this)));
        String areaCode = selectedAreaCode;
        // Only emptiness is checked here; the identifier's format is not validated before a code
        // is requested.
        if (StringUtils.isNullOrEmpty(userId)) {
            showMsgDialog(false, getString(R.string.user_id_empty_tips));
            return;
        }
        viewModel.sendVerifyCode(areaCode, userId, sendVerifyCodeType, languageCode, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.raw().isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    LogUtils.info(TAG, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        // The button is disabled before the countdown starts, so it cannot be
                        // tapped again until onFinish re-enables it.
                        binding.tvGetVcode.setEnabled(false);
                        countDownTimer.start();
                        showMsgDialog(true, getString(R.string.get_vcode_success));
                    } else {
                        showMsgDialog(false, commonResponse == null ? getString(R.string.get_vcode_failed)
                                : ResponseCode.getCodeString(RegisterActivity.this, commonResponse.getErrorCode()));
                    }
                } else {
                    showMsgDialog(false, getString(R.string.get_vcode_failed));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.error(TAG, "error = " + t.getMessage());
                showMsgDialog(false, getString(R.string.get_vcode_failed));
            }
        });
    }

    private void showMsgDialog(boolean isSuccess, String msg) {
        // Plain message with no click handling.
        showMsgDialog(isSuccess, msg, null);
    }

    private void showMsgDialog(boolean isSuccess, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        // A message arriving while the dialog is already shown is dropped, not queued.
        if (msgDialogFragment.isAdded()) {
            return;
        }
        // The icon reflects success or failure, and the cancel button is always hidden.
        msgDialogFragment.setIconResId(isSuccess ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(msg);
        if (onDialogClick != null) {
            msgDialogFragment.setOnDialogClick(onDialogClick);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }
}
