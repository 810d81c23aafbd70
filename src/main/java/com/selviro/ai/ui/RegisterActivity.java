/*
 * Drives the sign-up screen: it inflates the layout binding, fetches a shared verify-code view
 * model, and attaches click, toggle and text-change listeners that call back into this activity.
 * Each edit in the four inputs can rerun checkRegisterEnable and updateAccountTextColor, which
 * recompute button and link state from the current text alone. Errors are shown through one reused
 * confirm dialog. The countdown timer lives as long as the activity and is cancelled in onDestroy.
 */
package com.selviro.ai.ui;

import com.selviro.ai.ui.dialog.DialogCallback;

import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.CodeCountdownTimer;
import app.callback2.RegisterClickListener;
import app.callback2.RegisterPasswordVisibilityListener;
import app.callback2.UiActionTask;

import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import androidx.viewbinding.ViewBinding;

import app.audio.LogUtil;

import app.picture.LocaleUtils2;
import app.picture.StringUtils2;
import app.picture.ThemeUtils;

import databinding.ActivityRegisterBinding;

public class RegisterActivity
        extends BaseActivity<ActivityRegisterBinding>
{
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_TYPE = 0;
    public CountryCodeDialogFragment tipDialog = new CountryCodeDialogFragment();
    /**
     * Set once in initView from the locale region check; it chooses which account hint is shown.
     */
    public boolean isDomesticRegion;
    /**
     * Null until initData runs; ViewModelProvider scopes it to this activity, so it survives
     * configuration changes.
     */
    public VerifyCodeViewModel viewModel;
    /**
     * Created lazily on the first message, then reused for every later message.
     */
    public ConfirmDialogFragment messageDialog;

    /**
     * Built with the activity, so it must not outlive it; onDestroy cancels it.
     */
    public final CodeCountdownTimer countDownTimer = new CodeCountdownTimer(this, 4);


    /**
     * Checks only that each field is non-empty, not its content: password "a" with confirmation
     * "b" still enables the button.
     */
    public final void checkRegisterEnable() {
        this.viewBinding.registerButton.setEnabled(
                viewBinding.accountInput.getText().length() > 0
                        && viewBinding.passwordInput.getText().length() > 0
                        && viewBinding.confirmPasswordInput.getText().length() > 0
                        && viewBinding.codeInput.getText().length() > 0);
    }

    // The get-code text is highlighted only for a valid e-mail or 11-digit phone number
    public final void updateAccountTextColor() {
        String accountStr = viewBinding.accountInput.getText().toString();
        boolean isEmailValid = StringUtils2.matches(accountStr, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        boolean isPhoneValid = StringUtils2.matches(accountStr, "^\\d{11}$");
        boolean isValid = (isEmailValid || isPhoneValid);
        // Both conditions must hold: a valid account in a disabled get-code view still gets the
        // second colour.
        viewBinding.getCodeText.setTextColor(
                getColor(isValid && viewBinding.getCodeText.isEnabled() ? 2131034158
                        : 2131034153)
        );
    }


    /** The name HELP's callbacks use for showMessageDialog. */
    public final void showTip(String message, DialogCallback listener) {
        showMessageDialog(message, listener);
    }

    public final void showMessageDialog(String message, DialogCallback listener) {
        // The same tag is used as the fragment tag and as the log tag.
        String str = tag;
        if (messageDialog == null) {
            messageDialog = new ConfirmDialogFragment();
        }
        // A second message while the dialog is showing is dropped, not queued.
        if (messageDialog.isAdded()) {
            return;
        }
        messageDialog.title = getString(2131821777);
        messageDialog.showCancel = false;
        messageDialog.message = message;
        // A null listener leaves any earlier callback on the reused dialog in place.
        if (listener != null) {
            messageDialog.callback = listener;
        }
        // DialogFragment.show can throw, for example IllegalStateException after state is saved;
        // the error is logged and the dialog is skipped.
        try {
            messageDialog.show(getSupportFragmentManager(), str);
        } catch (Exception e) {
            LogUtil.logError(str, "show error");
        }
    }


    @Override
    public final ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {

        viewModel = new ViewModelProvider(this)
                .get(VerifyCodeViewModel.class);
    }

    @Override
    public final void initListener() {

        // The int passed to each shared listener class selects which action it runs for this view.
        viewBinding.agreementText.setOnClickListener(new RegisterClickListener(this, 0));
        viewBinding.countryCodeLayout.setOnClickListener(new RegisterClickListener(this, 1));
        viewBinding.getCodeText.setOnClickListener(
                new UiActionTask(this, 10)
        );
        viewBinding.registerButton.setOnClickListener(new RegisterClickListener(this, 2)
        );
        viewBinding.passwordToggle.setOnCheckedChangeListener(
                new RegisterPasswordVisibilityListener(this, 0)
        );
        viewBinding.confirmPasswordToggle.setOnCheckedChangeListener(
                new RegisterPasswordVisibilityListener(this, 1)
        );
        // One watcher instance serves all four inputs, so any edit triggers the same handling.
        InputTextWatcher tw = new InputTextWatcher(this, 7);
        viewBinding.accountInput.addTextChangedListener(tw);
        viewBinding.codeInput.addTextChangedListener(tw);
        viewBinding.passwordInput.addTextChangedListener(tw);
        viewBinding.confirmPasswordInput.addTextChangedListener(tw);
    }


    @Override
    public final void initView() {


        ThemeUtils.applyWindowStyle(getWindow());


        // Highlight the appended part of the agreement text
        String privacyStr = getString(2131821787);
        String agreeStr = getString(2131821339) + privacyStr;
        int startIndex = agreeStr.indexOf(privacyStr);
        int endIndex = privacyStr.length() + startIndex;
        SpannableString ss = new SpannableString(agreeStr);
        ss.setSpan(
                new ForegroundColorSpan(getColor(2131034158)),
                startIndex 
                , endIndex 
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        viewBinding.agreementText.setText(ss);


        // The region branch below replaces this hint.
        viewBinding.accountInput.setHint(2131821676);
        viewBinding.accountInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // On a fresh screen all fields are empty, so the button starts disabled and the get-code
        // text starts in the second colour.
        checkRegisterEnable();

        updateAccountTextColor();

        isDomesticRegion = LocaleUtils2.isChinaRegion(this);
        this.viewBinding.countryCodeText.setText("+86");
        // The country code row is hidden in both regions, even though a click listener is attached
        // to it.
        this.viewBinding.countryCodeLayout.setVisibility(View.GONE);
        if (isDomesticRegion) {
            viewBinding.accountInput.setHint(getString(2131821684));
        } else {
            viewBinding.accountInput.setHint(getString(2131821676));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super so no tick runs against a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
