/*
 * Handles clicks on the registration screen, and the constructor's action code chooses the
 * behaviour. Code 0 closes the screen and 1 opens the country-code picker kept on the activity.
 * Any other code checks the agreement box, then the form fields, before sending a registration
 * request through the activity's VerifyCodeViewModel. The first failed check shows its message and
 * ends the click.
 */
package app.callback2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import databinding.ActivityRegisterBinding;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.picture.SignUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.picture.ViewUtils;
import com.selviro.ai.R;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int i) {
        this.action = i;
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                int i = RegisterActivity.DEFAULT_TYPE;
                registerActivity.finish();
                return;
            case 1:
                RegisterActivity registerActivity2 = this.activity;
                // The picker fragment is created on first use and reused. It is shown only while
                // not added, and its search callback is a CallbackDispatcher2 with code 28 bound
                // to this activity.
                if (registerActivity2.tipDialog == null) {
                    registerActivity2.tipDialog = new CountryCodeDialogFragment();
                }
                if (!registerActivity2.tipDialog.isAdded()) {
                    this.activity.tipDialog.searchCallback = new CallbackDispatcher2(28, this.activity);
                    CountryCodeDialogFragment countryCodeDialogFragment = this.activity.tipDialog;
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    RegisterActivity registerActivity3 = this.activity;
                    countryCodeDialogFragment.show(supportFragmentManager, registerActivity3.tag);
                    return;
                }
                return;
            default:
                RegisterActivity registerActivity4 = this.activity;
                int i2 = RegisterActivity.DEFAULT_TYPE;
                // Agreement is checked first: an unticked box shakes and toasts before any field
                // is read.
                if (!((ActivityRegisterBinding) registerActivity4.viewBinding).agreementCheck.isChecked()) {
                    ViewUtils.shake(((ActivityRegisterBinding) this.activity.viewBinding).agreementCheck);
                    ToastUtils2.show(this.activity, this.activity.getString(R.string.label_agree_protocol));
                    return;
                }
                String obj = String.valueOf(((ActivityRegisterBinding) this.activity.viewBinding).countryCodeInput.getText());
                String obj2 = String.valueOf(((ActivityRegisterBinding) this.activity.viewBinding).accountInput.getText());
                String obj3 = String.valueOf(((ActivityRegisterBinding) this.activity.viewBinding).verifyCodeInput.getText());
                String obj4 = String.valueOf(((ActivityRegisterBinding) this.activity.viewBinding).passwordInput.getText());
                String obj5 = String.valueOf(((ActivityRegisterBinding) this.activity.viewBinding).confirmPasswordInput.getText());
                // isDomesticRegion only picks the wording of the account messages; the rules are
                // the same either way.
                if (StringUtils2.isEmpty(obj2)) {
                    if (this.activity.isDomesticRegion) {
                        this.activity.showMessageDialog(this.activity.getString(R.string.label_for_account_please_phone_number), null);
                        return;
                    } else {
                        this.activity.showMessageDialog(this.activity.getString(R.string.label_for_account_please_number), null);
                        return;
                    }
                } else if (!StringUtils2.matches(obj2, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") && !StringUtils2.matches(obj2, "^\\d{11}$")) {
                    // Reached when the account is neither email-like nor exactly 11 digits, for
                    // example "1380013800" with 10 digits.
                    if (this.activity.isDomesticRegion) {
                        this.activity.showMessageDialog(this.activity.getString(R.string.label_for_account_error_phone_number), null);
                        return;
                    } else {
                        this.activity.showMessageDialog(this.activity.getString(R.string.label_for_account_error_number), null);
                        return;
                    }
                } else if (StringUtils2.isEmpty(obj3) || obj3.length() < 4) {
                    // Reached when the verify code is empty or shorter than 4 characters. "123"
                    // fails and "1234" passes, and there is no upper limit or digit check.
                    this.activity.showMessageDialog(this.activity.getString(R.string.label_for_verify_code_error), null);
                    return;
                } else if (!StringUtils2.matches(obj4, "^[^\\s]{6,16}$")) {
                    // Reached when the password is not 6 to 16 non-whitespace characters: "abc12"
                    // is too short, and "abc 1234" fails on the space.
                    this.activity.showMessageDialog(this.activity.getString(R.string.label_for_password_error_pwd), null);
                    return;
                } else if (!obj4.equals(obj5)) {
                    // The confirmation must equal the password exactly, including case.
                    this.activity.showMessageDialog(this.activity.getString(R.string.label_for_password_error_same_pwd), null);
                    return;
                } else {
                    VerifyCodeViewModel verifyCodeViewModel = this.activity.viewModel;
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(27, this.activity);
                    // The password is encrypted with serviceKey and the "+" is stripped from the
                    // country code, so "+81" becomes "81". The response reaches a
                    // CallbackDispatcher with code 27 for this activity through an
                    // ActionSheetListener with code 21.
                    String encryptPassword = SignUtils.encryptPassword(obj4, verifyCodeViewModel.serviceKey);
                    String replace = obj.replace("+", "");
                    verifyCodeViewModel.api.registerUser(replace, obj2, obj3, encryptPassword).enqueue(new ActionSheetListener(21, callbackDispatcher));
                    return;
                }
        }
    }
}
