/*
 * Lets the user change their password. Two check boxes toggle whether the old and new password
 * fields show their text. The change button checks both entries against one format and then passes
 * them to UserViewModel.editPassword. Every outcome (format error, server error code, failed
 * request or success) is reported through one reused MsgDialogFragment, and only the success
 * dialog closes the screen. The click handler relies on viewModel having been set by initData.
 */
package com.dalravik.shesheng.ui;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.databinding.ActivityEditPasswordBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import app.picture.StringUtils;

public class EditPasswordActivity extends BaseActivity<ActivityEditPasswordBinding> {
    /**
     * Created on first use and reused for every message, so this activity never shows more than
     * one message dialog at a time.
     */
    private MsgDialogFragment msgDialogFragment;
    private UserViewModel viewModel;

    private void showMsgDialog(boolean isSuccess, String title) {
        showMsgDialog(isSuccess, title, null);
    }
    /**
     * Shows the message with a success or error icon and no cancel button. If the dialog is
     * already showing, the new message is dropped, not queued. A callback is attached only when
     * one is passed in.
     */
    private void showMsgDialog(boolean isSuccess, String title, MsgDialogFragment.OnDialogClick callback) {
        if (msgDialogFragment == null) {
            msgDialogFragment = new MsgDialogFragment();
        }
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(isSuccess ? R.drawable.ic_ok : R.drawable.ic_error);
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.setMsg(title);
        if (callback != null) {
            msgDialogFragment.setOnDialogClick(callback);
        }
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public ActivityEditPasswordBinding getViewBinding() {
        return ActivityEditPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.cbOldPasswordPreview.setOnCheckedChangeListener(this::handleOldPasswordPreview);
        binding.cbNewPasswordPreview.setOnCheckedChangeListener(this::handleNewPasswordPreview);
        binding.tvChangePassword.setOnClickListener(this::handleChangePasswordClick);
    }

    /**
     * Switches the old-password field between hidden and visible text. It acts only while the box
     * is pressed, so check changes made from code without a touch are ignored.
     */
    void handleOldPasswordPreview(CompoundButton button, boolean isChecked) {
        if (!button.isPressed()) {
            return;
        }
        if (isChecked) {
            binding.tvOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else {
            binding.tvOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back after the last character.
        binding.tvOldPassword.setSelection(binding.tvOldPassword.getText().length());
    }

    /**
     * Same toggle as for the old password, applied to the new-password field.
     */
    void handleNewPasswordPreview(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            binding.tvNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else {
            binding.tvNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        binding.tvNewPassword.setSelection(binding.tvNewPassword.getText().length());
    }

    void handleChangePasswordClick(View view) {
        // String.valueOf turns null text into the string "null", which has no digit and so fails
        // the format check below.
        String oldPassword = String.valueOf(binding.tvOldPassword.getText());
        String newPassword = String.valueOf(binding.tvNewPassword.getText());
        // 6-16 letters and digits, with at least one letter and one digit
        String regex = "^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,16}$";
        // Both passwords must meet the same format. For example, "abc123" passes, while "abcdef"
        // (no digit) and "abc12" (five characters) show the format error and send nothing.
        if (!StringUtils.matchesRegex(oldPassword, regex)) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        if (!StringUtils.matchesRegex(newPassword, regex)) {
            showMsgDialog(false, getString(R.string.password_format_error));
            return;
        }
        viewModel.editPassword(oldPassword, newPassword, new UserViewModel.IDataCallBack<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                // Error code 0 means the change succeeded, and either button on the success dialog
                // finishes the activity.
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
                    // Any other code is turned into a readable message by ResponseCode, and the
                    // screen stays open.
                    showMsgDialog(false, ResponseCode.getCodeString(EditPasswordActivity.this, response.getErrorCode()));
                }
            }

            @Override
            public void onFail() {
                // onFail carries no error code, so only the generic failure message can be shown.
                showMsgDialog(false, getString(R.string.modification_failed));
            }
        });

    }

    @Override
    public void initData() {
        // Obtains the UserViewModel kept for this activity; it must be set before the change
        // button is clicked.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initView() {
    }
}
