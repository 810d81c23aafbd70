/*
 * Screen for changing the signed-in user's phone number, email or password, chosen by the int
 * intent extra "opsType" (0 phone, 1 email, 2 password). initData reads the mode and configures
 * the shared input view. initListener sends the confirm button to changePhone, changeEmail or
 * changePwd, and the code button to sendCode. Each path checks its input locally, calls
 * UserViewModel and reports through one reused MsgDialogFragment that closes itself after 1.5 s. A
 * successful change closes the screen 1.6 s later. A 60-second CountDownTimer locks the code
 * button after a send and is cancelled in onDestroy.
 */
package com.dalravik.shesheng.account;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityChangeSomeBinding;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;

public class ChangeSomeActivity extends BaseActivity<ActivityChangeSomeBinding> {
    private UserViewModel viewModel;
    /**
     * Any value other than 0, 1 or 2 leaves the title and input view unset and makes the confirm
     * button do nothing.
     */
    private int opsType;

    /**
     * Created on first use and reused for every message on this screen.
     */
    private MsgDialogFragment msgDialogFragment;

    private void showMsgDialog(boolean isSuccess, String message) {
        showMsgDialog(isSuccess, message, null);
    }

    private void showMsgDialog(boolean isSuccess, String message, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        // While a message is already showing, or when isVisible is false, the new message is
        // dropped rather than queued.
        if (msgDialogFragment.isAdded() || !isVisible) {
            return;
        }
        msgDialogFragment.setIconResId(isSuccess ? R.mipmap.ico_success : R.mipmap.ico_failure);
        msgDialogFragment.setShowButtons(false);
        msgDialogFragment.setMsg(message);
        msgDialogFragment.setMsgColor(getResources().getColor(R.color.text_color));
        if (onDialogClick != null) {
            msgDialogFragment.setOnDialogClick(onDialogClick);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the activity
        // state was already saved during the 1500 ms wait.
        new Handler().postDelayed(() -> msgDialogFragment.dismissAllowingStateLoss(), 1500);
    }

    @Override
    public ActivityChangeSomeBinding getViewBinding() {
        return ActivityChangeSomeBinding.inflate(getLayoutInflater());
    }

    private void changeEmail() {
        String email = binding.inputAccountView.getInputAccount();
        String code = binding.inputAccountView.getInputVCode();

        // Checks run in order: empty address, address format, then empty code. Only the first
        // failure is shown.
        if (StringUtils.isNullOrEmpty(email)) {
            showMsgDialog(false, getString(R.string.email_not_is_empty));
            return;
        }
        String emailRegex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        if (!StringUtils.matchesRegex(email, emailRegex)) {
            showMsgDialog(false, getString(R.string.pls_input_right_email));
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            showMsgDialog(false, getString(R.string.code_not_is_empty));
            return;
        }

        // The country code is fixed at 86 for every request on this screen.
        String phoneCode = String.valueOf(86);

        viewModel.editEmail(phoneCode, email, code, new UserViewModel.IDataCallBack<>() {
            @Override
            public void onSuccess(CommonResponse data) {
                // An errorCode of 0 means success. Any other code is turned into text by
                // ResponseCode.
                if (data.getErrorCode() == 0) {
                    showMsgDialog(true, getString(R.string.modification_successful));
                    // 1600 ms is just after the 1500 ms dialog dismissal, so the success message
                    // is seen before the screen closes.
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 1600);
                } else {
                    showMsgDialog(false, ResponseCode.getCodeString(ChangeSomeActivity.this, data.getErrorCode()));
                }
            }

            @Override
            public void onFail() {
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });
    }

    private void changePhone() {
        String phone = binding.inputAccountView.getInputAccount();
        String code = binding.inputAccountView.getInputVCode();

        if (StringUtils.isNullOrEmpty(phone)) {
            showMsgDialog(false, getString(R.string.phone_not_is_empty));
            return;
        }
        // Exactly 11 digits with no plus sign or separators: "13800000000" passes,
        // "+8613800000000" fails.
        String phoneRegex = "^\\d{11}$";
        if (!StringUtils.matchesRegex(phone, phoneRegex)) {
            showMsgDialog(false, getString(R.string.pls_input_right_phone));
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            showMsgDialog(false, getString(R.string.code_not_is_empty));
            return;
        }

        String phoneCode = String.valueOf(86);

        // Sends the current user name and the new number. Its result is only logged and affects
        // neither the dialog nor closing. It starts without waiting for editPhone, and editPhone
        // does not wait for it.
        viewModel.editMallPhone(LoginManager.getInstance().getUserInfo().getUserName(), phone, new UserViewModel.IDataCallBack<>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editMallPhone SUCCESS " + data.getMessage());
                }
            }

            @Override
            public void onFail() {
                LogUtils.info(TAG, "editMallPhone FAIL ");
            }
        });

        // Only this request decides the dialog shown and whether the screen closes.
        viewModel.editPhone(phoneCode, phone, code, new UserViewModel.IDataCallBack<>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (data.getErrorCode() == 0) {
                    showMsgDialog(true, getString(R.string.modification_successful));
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 1600);
                } else {
                    showMsgDialog(false, ResponseCode.getCodeString(ChangeSomeActivity.this, data.getErrorCode()));
                }
            }

            @Override
            public void onFail() {
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });
    }

    private void changePwd() {
        String newPwd = binding.inputAccountView.getInputPwd();
        String reNewPwd = binding.inputAccountView.getInputPwdAgain();

        if (StringUtils.isNullOrEmpty(newPwd)) {
            showMsgDialog(false, getString(R.string.new_pwd_is_not_empty));
            return;
        }
        if (StringUtils.isNullOrEmpty(reNewPwd)) {
            showMsgDialog(false, getString(R.string.old_pwd_is_not_empty));
            return;
        }
        // 6 to 16 letters or digits, with at least one letter and one digit: "abc123" passes,
        // "abcdef" and "abc_123" fail. The two fields are not compared with each other here; both
        // go to editPassword.
        if (!StringUtils.matchesRegex(newPwd, "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$")
                || !StringUtils.matchesRegex(reNewPwd, "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$")) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }

        viewModel.editPassword(newPwd, reNewPwd, new UserViewModel.IDataCallBack<>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (data.getErrorCode() == 0) {
                    showMsgDialog(true, getString(R.string.modification_successful));
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 1600);
                } else {
                    showMsgDialog(false, ResponseCode.getCodeString(ChangeSomeActivity.this, data.getErrorCode()));
                }
            }

            @Override
            public void onFail() {
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });

    }

    /**
     * Counts down 60 s, ticking every second. The null checks make a tick or finish after teardown
     * do nothing.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59999 ms shows as 59.
            int second = (int) (millisUntilFinished / 1000);
            String sec = String.valueOf(second);
            if (binding == null) {
                return;
            }
            binding.inputAccountView.setGetCodeText(getString(R.string._second, sec));
        }

        @Override
        public void onFinish() {
            if (binding == null) {
                return;
            }
            // Re-enables the button and restores its label once the minute has passed.
            binding.inputAccountView.setGetCodeEnable(true);
            binding.inputAccountView.setGetCodeText(R.string.get_vcode);
        }
    };

    private void sendCode() {
        String recipientString = binding.inputAccountView.getInputAccount();
        // Input is checked only in phone and email modes. Other modes send whatever account text
        // is present.
        if (opsType == 0) {
            if (StringUtils.isNullOrEmpty(recipientString)) {
                showMsgDialog(false, getString(R.string.phone_not_is_empty));
                return;
            }
            String phoneRegex = "^\\d{11}$";
            if (!StringUtils.matchesRegex(recipientString, phoneRegex)) {
                showMsgDialog(false, getString(R.string.pls_input_right_phone));
                return;
            }
        } else if (opsType == 1) {
            if (StringUtils.isNullOrEmpty(recipientString)) {
                showMsgDialog(false, getString(R.string.email_not_is_empty));
                return;
            }
            String emailRegex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
            if (!StringUtils.matchesRegex(recipientString, emailRegex)) {
                showMsgDialog(false, getString(R.string.pls_input_right_email));
                return;
            }
        }
        // This local shadows the opsType field. The constant "3" is sent in every mode.
        String opsType = String.valueOf(3);
        String language = String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getLanguage(this)));
        String phoneCode = String.valueOf(86);

        viewModel.sendVerifyCode(phoneCode, recipientString, opsType, language, new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable error) {
                LogUtils.error(TAG, "error = " + error.getMessage());
                showMsgDialog(false, getString(R.string.get_vcode_failed));
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // A non-2xx HTTP status gives the generic failure message without reading the
                // body.
                if (!response.isSuccessful()) {
                    showMsgDialog(false, getString(R.string.get_vcode_failed));
                    return;
                }
                CommonResponse responseData = response.body();
                LogUtils.info(TAG, "sendVerifyCode = " + responseData);
                // A null body gets the generic message. A non-zero errorCode shows the server's
                // own message.
                if (responseData == null || responseData.getErrorCode() != 0) {
                    showMsgDialog(false, responseData == null
                            ? getString(R.string.get_vcode_failed)
                            : responseData.getMessage());
                    return;
                }

                // The button is locked and the timer started only after a confirmed send, so a
                // failed request can be retried at once.
                binding.inputAccountView.setGetCodeEnable(false);
                countDownTimer.start();

                showMsgDialog(true, getString(R.string.get_vcode_success));
            }
        });
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The field still holds its default 0 here, so a missing extra gives phone mode.
        opsType = getIntent().getIntExtra("opsType", opsType);
        if (opsType == 0) {
            binding.titleBar.setTitle(R.string.change_phone_number);
            binding.inputAccountView.showSendCodeMode();
            binding.inputAccountView.setVisibility(View.VISIBLE);
        } else if (opsType == 1) {
            binding.titleBar.setTitle(R.string.change_email);
            binding.inputAccountView.showSendCodeMode();
            binding.inputAccountView.setVisibility(View.VISIBLE);
        } else if (opsType == 2) {
            binding.titleBar.setTitle(R.string.change_password);
            binding.inputAccountView.setVisibility(View.VISIBLE);
            binding.inputAccountView.showUpdatePwdMode();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled first so no ticks reach the binding after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        binding.inputAccountView.setVCodeCodeClick(v -> sendCode());
        // Chooses the change action from the mode. Unknown modes do nothing.
        binding.tvSure.setOnClickListener(v -> {
            if (opsType == 0) {
                changePhone();
            } else if (opsType == 1) {
                changeEmail();
            } else if (opsType == 2) {
                changePwd();
            }
        });
    }

}
