/*
 * Handles clicks on the reset-password screen, with i fixed per button. Value 0 closes the screen,
 * 1 opens the country-code picker, and any other value checks the form and sends a reset request.
 * The checks run in a fixed order: the account is present; it is an email or exactly eleven
 * digits; both passwords are 6 to 16 characters with no whitespace; the two are equal; the code
 * has at least four characters. The first failure shows its message and returns. Only after all
 * checks pass is the password encrypted with the view model's serviceKey and the request enqueued
 * with a CallbackDispatcher bound to the activity.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.binding.EditPasswordBinding;
import app.picture.SignUtils;
import app.picture.StringUtils2;

// EditPasswordActivity: titlebar back / country code dialog / validate and reset password
public final class EditPasswordClickListener implements View.OnClickListener {

    public final int i;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                {
                    final int pageMode = EditPasswordActivity.pageMode;
                    activity.finish();
                }
                break;
            case 1:
                // The picker is created on first use and kept on the activity, so later clicks
                // reuse the same instance.
                if (activity.mCountryCodeDialog == null) {
                    activity.mCountryCodeDialog = new CountryCodeDialogFragment();
                }
                // A picker that is already showing is left alone rather than shown twice.
                if (activity.mCountryCodeDialog.isAdded()) {
                    break;
                }
                CountryCodeDialogFragment countryCodeDialogFragment = activity.mCountryCodeDialog;
                // Each opening replaces its search callback with a new dispatcher bound to the
                // activity, selector 22.
                countryCodeDialogFragment.searchCallback = new CallbackDispatcher2(22, activity);
                countryCodeDialogFragment.show(activity.getSupportFragmentManager(), activity.tag);
                break;
            default:
                {
                    EditPasswordActivity activity = this.activity;
                    final int pageMode = EditPasswordActivity.pageMode;
                    // Every field goes through String.valueOf, so null text becomes the string
                    // null instead of throwing.
                    String countryCode = String.valueOf(((EditPasswordBinding) activity.viewBinding).countryCodeText.getText());
                    String account = String.valueOf(((EditPasswordBinding) activity.viewBinding).accountInput.getText());
                    String verifyCode = String.valueOf(((EditPasswordBinding) activity.viewBinding).codeInput.getText());
                    String csst = String.valueOf(((EditPasswordBinding) activity.viewBinding).passwordInput.getText());
                    String originalCsst = String.valueOf(((EditPasswordBinding) activity.viewBinding).confirmPasswordInput.getText());
                    final String EMAIL_REGEX = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                    // Exactly eleven digits pass; a ten-digit or twelve-digit entry, or one with a
                    // leading plus, fails.
                    final String PHONE_REGEX = "^\\d{11}$";
                    // Example: abc123 passes, abc 12 fails on the space, and abc12 fails because
                    // it has only five characters.
                    final String PASSWORD_REGEX = "^[^\\s]{6,16}$";
                    // Empty check for account
                    if (StringUtils2.isEmpty(account)) {
                        // isChinese only chooses the message: phone wording when true, email
                        // wording otherwise.
                        if (!activity.isChinese) {
                            activity.showMessageDialog(activity.getString(R.string.email_is_empty), null);
                        } else {
                            activity.showMessageDialog(activity.getString(R.string.phone_is_empty), null);
                        }
                        return;
                    }
                    // Check account format
                    if (!StringUtils2.matches(account, EMAIL_REGEX) && !StringUtils2.matches(account, PHONE_REGEX)) {
                        if (!activity.isChinese) {
                            activity.showMessageDialog(activity.getString(R.string.email_format_error), null);
                        } else {
                            activity.showMessageDialog(activity.getString(R.string.e_mail_error_2), null);
                        }
                        return;
                    }
                    if (!StringUtils2.matches(csst, PASSWORD_REGEX)) {
                        activity.showMessageDialog(activity.getString(R.string.password_not_in_rule), null);
                        return;
                    }
                    if (!StringUtils2.matches(originalCsst, PASSWORD_REGEX)) {
                        activity.showMessageDialog(activity.getString(R.string.password_not_in_rule), null);
                        return;
                    }
                    if (!csst.equals(originalCsst)) {
                        activity.showMessageDialog(activity.getString(R.string.two_password_not_equal), null);
                        return;
                    }
                    // A three-character code such as 123 fails here; four or more characters pass,
                    // and the content is not checked.
                    if (StringUtils2.isEmpty(verifyCode) || verifyCode.length() < 4) {
                        activity.showMessageDialog(activity.getString(R.string.confirmation_code), null);
                        return;
                    }
                    // Reset password
                    VerifyCodeViewModel viewModel = activity.mVerifyCodeViewModel;
                    CallbackDispatcher op = new CallbackDispatcher(20, activity);
                    // '+' char is removed from the country code
                    String countryCodeNumber = countryCode.replace("+", "");
                    // Get encrypted password
                    final String serviceKey = viewModel.serviceKey;
                    // The same encrypted value fills both password arguments, since the two
                    // entries were already found to be equal.
                    String encrypted = SignUtils.encrypt(csst, serviceKey);
                    viewModel.api.resetPassword(countryCodeNumber, account, verifyCode, encrypted, encrypted).enqueue(op);
                }
                break;
        }
    }
}
