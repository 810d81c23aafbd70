/*
 * Lets a user reset a forgotten password in two steps: request a verification code for a phone
 * number or email, then submit that code together with a new password. A shared text watcher
 * enables the submit button only while the account, code and password fields all hold text. A
 * successful code request disables the code button and starts a 60-second countdown that
 * re-enables it. Submission checks the field formats locally before calling the view model. Both
 * server calls report their outcome through one reused message dialog, and after a successful
 * reset either dialog button closes the screen.
 */
package com.dalravik.shesheng.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityRetrievePasswordBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

public class RetrievePasswordActivity extends BaseActivity<ActivityRetrievePasswordBinding> {
    private UserViewModel viewModel;
    /**
     * Created on first use and reused, so repeated taps on the area-code field cannot stack
     * pickers.
     */
    private CodePickerDialogFragment codePickerDialogFragment;
    /**
     * Single dialog instance shared by every success and error message on this screen.
     */
    private MsgDialogFragment msgDialogFragment;

    /**
     * Runs for 60 s and ticks once a second. Each callback checks binding for null, so a tick
     * arriving after the view is gone does nothing.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onFinish() {
            if (binding == null) return;
            binding.tvGetVcode.setEnabled(true);
            binding.tvGetVcode.setText(R.string.get_vcode);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms left shows as 59.
            String remainingSec = String.valueOf((int) (millisUntilFinished / 1000));
            if (binding == null) return;
            binding.tvGetVcode.setText(getString(R.string._second, remainingSec));
        }

    };

    @Override
    public ActivityRetrievePasswordBinding getViewBinding() {
        return ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.tvGetVcode.setOnClickListener(this::requestVerifyCode);
        binding.cbPasswordPreview.setOnCheckedChangeListener(this::togglePasswordVisibility);
        binding.tvRetrievePassword.setOnClickListener(this::submitRetrievePassword);
        // A single watcher instance serves all three inputs, so any edit re-evaluates the submit
        // button from the current contents of every field.
        TextWatcher logic = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkRetrievePasswordEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.tvUserId.addTextChangedListener(logic);
        binding.tvVcode.addTextChangedListener(logic);
        binding.tvPassword.addTextChangedListener(logic);

        binding.tvAreaCode.setOnClickListener(this::openCodePicker);
    }

    @Override
    public void initView() {
        // Runs once at start so the submit button reflects the initial, normally empty, fields
        // before any typing.
        checkRetrievePasswordEnable();
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    void openCodePicker(View view) {
        showCodePickerDialog();
    }


    /**
     * 启用/禁用找回密码按钮
     */
    private void checkRetrievePasswordEnable() {
        // This only checks that the fields are non-empty. Format rules are enforced later in
        // handleRetrievePassword, so an enabled button can still be rejected there.
        binding.tvRetrievePassword.setEnabled(binding.tvUserId.getText().length() > 0 && binding.tvPassword.getText().length() > 0 && binding.tvVcode.getText().length() > 0);
    }


    /**
     * 找回密码
     */
    void submitRetrievePassword(View view) {
        handleRetrievePassword();
    }


    /**
     * 发送验证码
     */
    void requestVerifyCode(View view) {
        // The area code is read as displayed, which includes the "+" that showCodePickerDialog
        // puts in front of the picked code.
        String uid = String.valueOf(binding.tvUserId.getText());
        // The literal type 2 is sent as a string. The language sent is the API code for the app's
        // current locale.
        String type = String.valueOf(2);
        String language = String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getAppLocale(this)));
        String areaCode = String.valueOf(binding.tvAreaCode.getText());
        viewModel.sendVerifyCode(areaCode, uid, type, language, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Only an HTTP success whose body has error code 0 locks the button and starts the
                // countdown. A null body, an HTTP error or a network failure shows the generic
                // failure text. A nonzero code shows the text ResponseCode maps it to. In every
                // failure case the button stays enabled, so the user can try again at once.
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    LogUtils.debug(TAG, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        binding.tvGetVcode.setEnabled(false);
                        countDownTimer.start();
                        showMsgDialog(true, getString(R.string.get_vcode_success));
                    } else if (commonResponse == null) {
                        showMsgDialog(false, getString(R.string.get_vcode_failed));
                    } else {
                        showMsgDialog(false, ResponseCode.getCodeString(RetrievePasswordActivity.this, commonResponse.getErrorCode()));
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

    void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        // 密码可见性切换
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            binding.tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        binding.tvPassword.setSelection(binding.tvPassword.getText().length());
    }


    /**
     * 验证
     * 1.手机号或邮箱格式是否正确
     * 2.验证码格式是否正确
     * 3.密码是否符合规则
     * 4.服务端找回密码接口
     */
    private void handleRetrievePassword() {
        // Checks run in order and stop at the first failure, so only one error dialog is shown per
        // tap.
        String areaCode = String.valueOf(binding.tvAreaCode.getText());
        String userId = String.valueOf(binding.tvUserId.getText());
        String vcode = String.valueOf(binding.tvVcode.getText());
        String password = String.valueOf(binding.tvPassword.getText());
        if (!(StringUtils.matchesRegex(userId, "^\\d{11}$") || StringUtils.matchesRegex(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"))) {
            showMsgDialog(false, getString(R.string.mobile_number_or_email_format_error));
            return;
        }
        // Only a minimum length of 4 is required. Longer codes and non-digit characters are not
        // rejected here.
        if (StringUtils.isNullOrEmpty(vcode) || vcode.length() < 4) {
            showMsgDialog(false, getString(R.string.vcode_format_error));
            return;
        }
        // Needs 6 to 16 characters, letters and digits only, with at least one of each. "abc123"
        // passes, "abcdef" fails for lacking a digit, and "abc_123" fails because of the
        // underscore.
        if (!StringUtils.matchesRegex(password, "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$")) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        // The same password string is passed for both password arguments, since the screen has a
        // single password field.
        viewModel.resetPassword(areaCode, userId, vcode, password, password, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        // The success dialog gets a click callback that finishes the activity from
                        // either button, so a successful reset returns the user to the previous
                        // screen.
                        showMsgDialog(true, getString(R.string.retrieve_password_success), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    } else if (commonResponse == null) {
                        showMsgDialog(false, getString(R.string.retrieve_password_fail));
                    } else {
                        showMsgDialog(false, ResponseCode.getCodeString(RetrievePasswordActivity.this, commonResponse.getErrorCode()));
                    }
                } else {
                    showMsgDialog(false, getString(R.string.retrieve_password_fail));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showMsgDialog(false, getString(R.string.retrieve_password_fail));
            }
        });
    }


    private void showMsgDialog(boolean isSuccess, String msg) {
        showMsgDialog(isSuccess, msg, null);
    }

    /**
     * Reuses one fragment. If it is already added, the new message is dropped rather than queued.
     * The icon reflects isSuccess, and the cancel button is always hidden.
     */
    private void showMsgDialog(boolean isSuccess, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(isSuccess ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(msg);
        if (onDialogClick != null) {
            msgDialogFragment.setOnDialogClick(onDialogClick);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }



    /**
     * Reuses one picker and ignores the call if it is already shown. A picked code is written into
     * the area-code field with a "+" prefix, and onFail leaves the field unchanged.
     */
    private void showCodePickerDialog() {
        if (codePickerDialogFragment == null) {
            codePickerDialogFragment = new CodePickerDialogFragment();
        }
        if (codePickerDialogFragment.isAdded()) {
            return;
        }
        codePickerDialogFragment.setCallBack(new CodePickerDialogFragment.ICodeCallBack() {
            @Override
            public void onResult(String code) {
                binding.tvAreaCode.setText("+" + code);
            }

            @Override
            public void onFail() {
            }
        });
        codePickerDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further ticks or finish callbacks run for this activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
