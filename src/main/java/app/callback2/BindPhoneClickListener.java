/*
 * Handles clicks on the bind-phone screen, and the action code fixed at construction decides what
 * a click does. Codes 0 and 1 close the screen and code 2 opens the country-code picker. Any other
 * code validates the form and sends the phone change request through the activity's
 * VerifyCodeViewModel. The picker dialog lives on the activity and is reused between clicks.
 */
package app.callback2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import binding.ActivityBindPhoneBinding;
import app.callback.CallbackDispatcher2;
import app.callbacks.ActionHandler;
import app.picture.StringUtils2;
import com.selviro.ai.R;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity bindPhoneActivity, int i) {
        this.action = i;
        this.activity = bindPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Codes 0 and 1 have the same effect: the activity is finished.
        switch (this.action) {
            case 0:
                BindPhoneActivity bindPhoneActivity = this.activity;
                int i = BindPhoneActivity.DEFAULT_FLAG;
                bindPhoneActivity.finish();
                return;
            case 1:
                BindPhoneActivity bindPhoneActivity2 = this.activity;
                bindPhoneActivity2.finish();
                return;
            case 2:
                BindPhoneActivity bindPhoneActivity3 = this.activity;
                // The picker is built on first use and kept on the activity, so later clicks reuse
                // the same fragment.
                if (bindPhoneActivity3.pickerDialog == null) {
                    bindPhoneActivity3.pickerDialog = new CountryCodeDialogFragment();
                }
                // When the fragment is already added, showing it is skipped, so a double tap opens
                // one picker. The search callback is set again on each show.
                if (!bindPhoneActivity3.pickerDialog.isAdded()) {
                    this.activity.pickerDialog.searchCallback = new ActionHandler(18, this.activity);
                    CountryCodeDialogFragment countryCodeDialogFragment = this.activity.pickerDialog;
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    BindPhoneActivity bindPhoneActivity4 = this.activity;
                    countryCodeDialogFragment.show(supportFragmentManager, bindPhoneActivity4.tag);
                    return;
                }
                return;
            default:
                BindPhoneActivity bindPhoneActivity5 = this.activity;
                String obj = String.valueOf(((ActivityBindPhoneBinding) bindPhoneActivity5.viewBinding).countryCodeInput.getText());
                String obj2 = String.valueOf(((ActivityBindPhoneBinding) this.activity.viewBinding).phoneInput.getText());
                String obj3 = String.valueOf(((ActivityBindPhoneBinding) this.activity.viewBinding).verifyCodeInput.getText());
                // Checks run in order and stop at the first failure: first an empty verify code,
                // then a phone number that is not exactly 11 digits. For example, "1380013800" has
                // 10 digits and fails. The country code itself is not checked.
                if (StringUtils2.isEmpty(obj3)) {
                    this.activity.showDialog(this.activity.getString(R.string.label_verify_code_tip), null);
                    return;
                } else if (!StringUtils2.matches(obj2, "^\\d{11}$")) {
                    this.activity.showDialog(this.activity.getString(R.string.label_old_phone_error), null);
                    return;
                } else {
                    VerifyCodeViewModel verifyCodeViewModel = this.activity.viewModel;
                    CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(19, this.activity);
                    verifyCodeViewModel.getClass();
                    // The "+" is removed from the country code before sending, so "+852" goes out
                    // as "852". The phone number is also handed to the response callback along
                    // with callbackDispatcher2.
                    verifyCodeViewModel.api.editPhone(obj.replace("+", ""), obj2, obj3).enqueue(new CallbackDispatcher(27, callbackDispatcher2, obj2, false));
                    return;
                }
        }
    }
}
