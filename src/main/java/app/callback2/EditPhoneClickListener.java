/*
 * Handles clicks on the phone-editing screen: closing it, picking a country code, or validating
 * the input and sending the phone change through the verify-code view model's API.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;

import app.callback.CallbackDispatcher2;
import app.handler.ResultDispatcher;
import app.picture.StringUtils2;

public final class EditPhoneClickListener implements View.OnClickListener {

    public final int mode;
    public final EditPhoneActivity activity;

    public EditPhoneClickListener(final EditPhoneActivity activity, final int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0 -> activity.finish();

            case 1 -> {
                // The country dialog is created once and kept on the activity; isAdded stops it
                // being shown twice.
                if (activity.mCountryCodeDialog == null) {
                    activity.mCountryCodeDialog = new CountryCodeDialogFragment();
                }

                if (!activity.mCountryCodeDialog.isAdded()) {
                    activity.mCountryCodeDialog.searchCallback = new CallbackDispatcher2(23, activity);
                    activity.mCountryCodeDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            default -> {
                final String rawCountry = String.valueOf(activity.viewBinding.tvCountryCode.getText());
                final String phone = String.valueOf(activity.viewBinding.etPhone.getText());
                final String verifyCode = String.valueOf(activity.viewBinding.etCode.getText());

                // The checks run in order and stop at the first failure, so an empty code is
                // reported before a bad phone number.
                if (StringUtils2.isEmpty(verifyCode)) {
                    activity.showMessage(activity.getString(R.string.tip_verify_code), null);
                    return;
                }
                // The phone must be exactly eleven digits: 12345678901 passes, while ten digits,
                // spaces or a leading + fail.
                if (!StringUtils2.matches(phone, "^\\d{11}$")) {
                    activity.showMessage(activity.getString(R.string.tip_phone), null);
                    return;
                }

                final ResultDispatcher callback = new ResultDispatcher(23, activity);
                // Every + is removed, so "+44" is sent as "44".
                final String countryCode = rawCountry.replace("+", "");

                // The request is queued asynchronously. Its response goes to CallbackDispatcher
                // mode 27 together with the result dispatcher and the phone number.
                activity.mVerifyCodeViewModel.api.editPhone(countryCode, phone, verifyCode).enqueue(new CallbackDispatcher(27, callback, phone, false));
            }
        }
    }
}
