/*
 * Lets the user change the phone number on their account in two steps. First they request a
 * verification code for the entered area code and number, then they submit the number with that
 * code through UserViewModel.editPhone. The area code is picked in a CodePickerDialogFragment and
 * written into its text view with a leading plus sign, and both requests read it back from there.
 * A 60-second CountDownTimer locks the get-code button after a successful send, and onDestroy
 * cancels it. All results appear in one reused MsgDialogFragment, and only a successful change
 * closes the screen.
 */
package com.dalravik.shesheng.ui;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.ApiConstant;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityEditPhoneBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.LanguageUtils;
import app.picture.LogUtils;
import app.picture.StringUtils;

public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding> {
    /**
     * Created once and reused, so a tap while the picker is showing opens nothing new.
     */
    private CodePickerDialogFragment codePickerDialogFragment;
    /**
     * Reused for every message, so only one message dialog is on screen at a time.
     */
    private MsgDialogFragment msgDialogFragment;
    private UserViewModel viewModel;

    private void showMsgDialog(boolean isSuccess, String msg) {
        showMsgDialog(isSuccess, msg, null);
    }
    /**
     * Shows the message with a success or error icon and no cancel button. If the dialog is
     * already added, the new message is dropped. A callback is attached only when one is passed
     * in.
     */
    private void showMsgDialog(boolean isSuccess, String msg, MsgDialogFragment.OnDialogClick callback) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(isSuccess ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(msg);
        if (callback != null) {
            msgDialogFragment.setOnDialogClick(callback);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Counts down 60 seconds, ticking once a second. A single timer, held in this field, serves
     * the activity's whole life and is started only after a successful code request.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42700 ms left shows as "42".
            String left = String.valueOf((int)(millisUntilFinished / 1000));
            // Once binding is null, a tick does nothing, so the timer never touches views that are
            // gone.
            if (binding == null) {
                return;
            }
            binding.tvGetVcode.setText(getString(R.string._second, left));
        }

        @Override
        public void onFinish() {
            if (binding == null) {
                return;
            }
            // Re-enables the button disabled by a successful send and restores its original label.
            binding.tvGetVcode.setEnabled(true);
            binding.tvGetVcode.setText(R.string.get_vcode);
        }
    };


    @Override
    public ActivityEditPhoneBinding getViewBinding() {
        return ActivityEditPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.tvChangePhone.setOnClickListener(this::handleChangePhone);
        binding.tvGetVcode.setOnClickListener(this::handleSendVerifyCode);
        binding.tvAreaCode.setOnClickListener(this::handleShowCodePicker);
    }

    /**
     * The number must be exactly 11 digits. The area code text is sent without any check.
     */
    void handleSendVerifyCode(View view) {
        String areaCode = String.valueOf(binding.tvAreaCode.getText());
        String phone = String.valueOf(binding.tvUserId.getText());
        String regex = "^\\d{11}$";
        if (StringUtils.isNullOrEmpty(phone) || !StringUtils.matchesRegex(phone, regex)) {
            showMsgDialog(false, getString(R.string.phone_format_error));
            return;
        }
        // Sends the fixed value "3" and the language code for the app's current language as
        // further parameters of the code request.
        viewModel.sendVerifyCode(areaCode, phone, String.valueOf(3), String.valueOf(ApiConstant.getLanguageCode(LanguageUtils.getLanguage(this))), new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The button is disabled and the countdown started only when response.isSuccessful() is
                // true and the body is non-null with error code 0. Every other outcome leaves the
                // button enabled for a retry.
                if (response.isSuccessful()) {
                    CommonResponse body = response.body();
                    LogUtils.i(TAG, "sendVerifyCode = " + body);
                    if (body != null && body.getErrorCode() == 0) {
                        binding.tvGetVcode.setEnabled(false);
                        countDownTimer.start();
                        showMsgDialog(true, getString(R.string.get_vcode_success));
                    }
                    else if (body == null) {
                        showMsgDialog(false, getString(R.string.get_vcode_failed));
                    }
                    else {
                        // A non-zero code is turned into a readable message by ResponseCode.
                        showMsgDialog(false, ResponseCode.getCodeString(EditPhoneActivity.this, body.getErrorCode()));
                    }
                }
                else {
                    showMsgDialog(false, getString(R.string.get_vcode_failed));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                showMsgDialog(false, getString(R.string.get_vcode_failed));
            }
        });
    }

    void handleShowCodePicker(View view) {
        showCodePickerDialog();
    }

    /**
     * The result callback is set again on each opening. A chosen code replaces the area-code text
     * with a plus sign in front, so "44" becomes "+44". A failure leaves the current text
     * unchanged.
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

    /**
     * The verification code is only checked for being non-empty. It is checked before the phone
     * number, so with phone "12345" and an empty code the user sees the code error first.
     */
    void handleChangePhone(View view) {
        String areaCode = String.valueOf(binding.tvAreaCode.getText());
        String phone = String.valueOf(binding.tvUserId.getText());
        String vCode = String.valueOf(binding.tvVcode.getText());
        String regex = "^\\d{11}$";
        if (StringUtils.isNullOrEmpty(vCode)) {
            showMsgDialog(false, getString(R.string.vcode_error));
            return;
        }
        if (StringUtils.isNullOrEmpty(phone) || !StringUtils.matchesRegex(phone, regex)) {
            showMsgDialog(false, getString(R.string.phone_format_error));
            return;
        }
        viewModel.editPhone(areaCode, phone, vCode, new UserViewModel.IDataCallBack<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                // Error code 0 shows a success dialog whose buttons both finish the activity.
                // Other codes are mapped to a message by ResponseCode.
                if (response.getErrorCode() == 0) {
                    MsgDialogFragment.OnDialogClick callback = new MsgDialogFragment.OnDialogClick() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    };
                    showMsgDialog(true, getString(R.string.modification_successful), callback);
                }
                else {
                    showMsgDialog(false, ResponseCode.getCodeString(EditPhoneActivity.this, response.getErrorCode()));
                }
            }

            @Override
            public void onFail() {
                // onFail carries no error code, so only the generic failure message is shown.
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });
    }

    @Override
    public void initData() {
        // Obtains the UserViewModel kept for this activity, which both request handlers use.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks or onFinish run for this destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
