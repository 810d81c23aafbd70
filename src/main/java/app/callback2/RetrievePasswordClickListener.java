/*
 * Handles two buttons on the password-retrieval screen, chosen by action. Action 0 opens the
 * country-code picker, creating it once and reusing it afterwards. Any other action reads the
 * form, checks account, password, confirmation and code in a fixed order, shows the first failure
 * in a message dialog and stops. If every check passes, it sends a reset request with the
 * encrypted password and leaves the response to a CallbackDispatcher.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import app.callback.CallbackDispatcher;
import databinding.ActivityRetrievePasswordBinding;
import app.picture.SignUtils;
import app.picture.StringUtils2;
import app.region.CountryCodeCallback;

public final class RetrievePasswordClickListener implements View.OnClickListener {
    public final int action;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                // The dialog is created on the first tap and kept on the activity, so later taps
                // reuse the same instance.
                if (retrievePasswordActivity.tipDialog == null) {
                    retrievePasswordActivity.tipDialog = new CountryCodeDialogFragment();
                }
                // isAdded prevents a second show while the dialog is already attached, for example
                // after a fast double tap.
                if (!retrievePasswordActivity.tipDialog.isAdded()) {
                    CountryCodeDialogFragment countryCodeDialogFragment = retrievePasswordActivity.tipDialog;
                    // The search callback is replaced on every show and points at this activity,
                    // so a picked code is delivered back to it.
                    countryCodeDialogFragment.searchCallback = new CountryCodeCallback(retrievePasswordActivity);
                    countryCodeDialogFragment.show(retrievePasswordActivity.getSupportFragmentManager(), retrievePasswordActivity.tag);
                    return;
                }
                return;
            default:
                int defaultType = RetrievePasswordActivity.DEFAULT_TYPE;
                // All five fields are read as strings before any check runs.
                String countryCode = String.valueOf(((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).tvCountryCode.getText());
                String trim = String.valueOf(((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etAccount.getText());
                String authCode = String.valueOf(((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etAuthCode.getText());
                String password = String.valueOf(((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etPassword.getText());
                String confirmPassword = String.valueOf(((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etConfirmPassword.getText());
                // The wording depends on isDomesticRegion, asking for a phone number when true and
                // an email otherwise; the pattern check below accepts either form in both cases.
                if (StringUtils2.isEmpty(trim)) {
                    if (retrievePasswordActivity.isDomesticRegion) {
                        retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.please_enter_phone_number), null);
                        return;
                    } else {
                        retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.please_input_email), null);
                        return;
                    }
                } else if (!StringUtils2.matches(trim, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") && !StringUtils2.matches(trim, "^\\d{11}$")) {
                    if (retrievePasswordActivity.isDomesticRegion) {
                        retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.accountIsError), null);
                        return;
                    } else {
                        retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.input_legal_email), null);
                        return;
                    }
                } else if (!StringUtils2.matches(password, "^[^\\s]{6,16}$")) {
                    retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.the_password_must_consist_of_6_16_characters), null);
                    return;
                } else if (!StringUtils2.matches(confirmPassword, "^[^\\s]{6,16}$")) {
                    retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.the_password_must_consist_of_6_16_characters), null);
                    return;
                } else if (!password.equals(confirmPassword)) {
                    retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.the_two_passwords_are_inconsistent), null);
                    return;
                } else if (!StringUtils2.isEmpty(authCode) && authCode.length() >= 4) {
                    VerifyCodeViewModel verifyCodeViewModel = retrievePasswordActivity.viewModel;
                    // The response is handled by a dispatcher built with code 28 and this
                    // activity.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(28, retrievePasswordActivity);
                    verifyCodeViewModel.getClass();
                    // Every plus sign is removed, so "+44" is sent as "44".
                    String replace = countryCode.replace("+", "");
                    // The password is encrypted with the view model's serviceKey, so the plain
                    // text is never passed to the API call.
                    String encryptedPassword = SignUtils.encrypt(password, verifyCodeViewModel.serviceKey);
                    // The same encrypted string is sent twice, as password and as confirmation;
                    // enqueue sends the request asynchronously and returns at once.
                    verifyCodeViewModel.api.resetPassword(replace, trim, authCode, encryptedPassword, encryptedPassword).enqueue(callbackDispatcher);
                    return;
                } else {
                    retrievePasswordActivity.showMessageDialog(retrievePasswordActivity.getString(R.string.verification_code_cannot_be_empty), null);
                    return;
                }
        }
    }
}
