/*
 * Drives the password-reset screen in the same way as the sign-up screen, minus the agreement
 * text. Listener objects created in initListener call back into updateSubmitEnable,
 * updateAccountTextColor and showMessageDialog. Submit is enabled from field non-emptiness alone,
 * and the get-code link colour follows the account format. One confirm dialog is reused for all
 * messages, and the countdown timer is cancelled on destroy.
 */
package com.selviro.ai.ui;

import android.view.View;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.CallbackDispatcher4;
import app.callback2.CodeCountdownTimer;
import app.callback2.PasswordVisibilityListener2;
import app.callback2.RetrievePasswordClickListener;
import app.callback2.UiActionTask;

import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import androidx.viewbinding.ViewBinding;

import app.picture.LocaleUtils2;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import databinding.ActivityRetrievePasswordBinding;

public class RetrievePasswordActivity
        extends BaseActivity<ActivityRetrievePasswordBinding>
{
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_TYPE = 0;
    public CountryCodeDialogFragment tipDialog = new CountryCodeDialogFragment();
    /**
     * Read only in initView to pick the account hint.
     */
    public boolean isDomesticRegion;
    /**
     * Assigned in initData; calls that use it before then would see null.
     */
    public VerifyCodeViewModel viewModel;
    /**
     * Created on first use and reused afterwards.
     */
    public ConfirmDialogFragment messageDialog;

    /**
     * Tied to this activity and cancelled in onDestroy.
     */
    public final CodeCountdownTimer countDownTimer = new CodeCountdownTimer(this, 5);


    /**
     * Enabled only when all four inputs hold at least one character; matching passwords are not
     * checked here.
     */
    public final void updateSubmitEnable() {
        viewBinding.submitButton.setEnabled(
                viewBinding.accountInput.getText().length() > 0 &&
                        viewBinding.passwordInput.getText().length() > 0 &&
                        viewBinding.confirmPasswordInput.getText().length() > 0 &&
                        viewBinding.codeInput.getText().length() > 0
        );
    }

    // The get-code text is highlighted only for a valid e-mail or 11-digit phone number
    public final void updateAccountTextColor() {
        String accountStr = viewBinding.accountInput.getText().toString();
        boolean isEmailValid = StringUtils2.matches(accountStr, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        boolean isPhoneValid = StringUtils2.matches(accountStr, "^\\d{11}$");
        boolean isValid = (isEmailValid || isPhoneValid);
        // A valid account still gets the second colour while the get-code view is disabled.
        viewBinding.getCodeText.setTextColor(
                getColor(isValid && viewBinding.getCodeText.isEnabled() ? 2131034158
                        : 2131034153)

        );
    }


    /** The name HELP's callbacks use for showMessageDialog. */
    public final void showMessage(String message, CallbackDispatcher4 listener) {
        showMessageDialog(message, listener);
    }

    public final void showMessageDialog(String message, CallbackDispatcher4 listener) {
        if (messageDialog == null) {
            messageDialog = new ConfirmDialogFragment();
        }
        // While the dialog is attached, new messages are discarded.
        if (messageDialog.isAdded()) {
            return;
        }
        messageDialog.title = getString(2131821777);
        messageDialog.showCancel = false;
        messageDialog.message = message;
        // Without a new listener, the dialog keeps whichever callback it had before.
        if (listener != null) {
            messageDialog.callback = listener;
        }
        // The show call is not wrapped here, so an exception from it propagates to the caller.
        messageDialog.show(getSupportFragmentManager(), tag);
    }


    @Override
    public final ActivityRetrievePasswordBinding getViewBinding() {
        return ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {

        viewModel = new ViewModelProvider(this)
                .get(VerifyCodeViewModel.class);
    }

    @Override
    public final void initListener() {

        // The int argument picks each listener's action: 0 for the country row, 1 for submit.
        viewBinding.countryCodeLayout.setOnClickListener(
                new RetrievePasswordClickListener(this, 0)
        );
        viewBinding.getCodeText.setOnClickListener(
                new UiActionTask(this, 11)
        );
        viewBinding.submitButton.setOnClickListener(new RetrievePasswordClickListener(this, 1)
        );
        viewBinding.passwordToggle.setOnCheckedChangeListener(
                new PasswordVisibilityListener2(this, 0)
        );
        viewBinding.confirmPasswordToggle.setOnCheckedChangeListener(
                new PasswordVisibilityListener2(this, 1)
        );

        // A single watcher is shared by all four inputs.
        InputTextWatcher tw = new InputTextWatcher(this, 8);
        viewBinding.accountInput.addTextChangedListener(tw);
        viewBinding.codeInput.addTextChangedListener(tw);
        viewBinding.passwordInput.addTextChangedListener(tw);
        viewBinding.confirmPasswordInput.addTextChangedListener(tw);
    }


    @Override
    public final void initView() {


        ThemeUtils.applyWindowStyle(getWindow());

        // With empty inputs this leaves submit disabled at start.
        updateSubmitEnable();

        updateAccountTextColor();

        isDomesticRegion = LocaleUtils2.isChinaRegion(this);
        this.viewBinding.countryCodeText.setText("+86");
        // The country row stays hidden regardless of the region result.
        this.viewBinding.countryCodeLayout.setVisibility(View.GONE);
        if (isDomesticRegion) {
            viewBinding.accountInput.setHint(getString(2131821684));
        } else {
            viewBinding.accountInput.setHint(getString(2131821676));
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the timer before the activity finishes destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
