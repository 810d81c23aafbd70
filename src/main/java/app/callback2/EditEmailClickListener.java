/*
 * Handles the edit-email screen's clicks: kind 0 closes the screen, and any other kind checks the
 * form and submits it. The code must not be empty and the address must match the email pattern;
 * each failure shows its own message and stops. Only after both checks is editEmail enqueued. Its
 * callback is a CallbackDispatcher for the activity, wrapped in a second dispatcher that also gets
 * the address.
 */
package app.callback2;

import android.view.View;

import com.selviro.ai.R;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import app.callback.CallbackDispatcher;
import binding.EditEmailBinding;
import app.picture.StringUtils2;

// EditEmailActivity: back button / submit
public final class EditEmailClickListener implements View.OnClickListener {

    public final int kind;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    final int defaultFlag = EditEmailActivity.defaultFlag;
                    activity.finish();
                }
                break;
            default:
                {
                    EditEmailActivity activity = this.activity;
                    final int defaultFlag = EditEmailActivity.defaultFlag;
                    // String.valueOf turns a null getText result into the text null, so the later
                    // checks always get a string.
                    String account = String.valueOf(((EditEmailBinding) activity.viewBinding).emailInput.getText());
                    String verifyCode = String.valueOf(((EditEmailBinding) activity.viewBinding).codeInput.getText());
                    // The pattern needs word characters, optionally joined by -, + or ., then @,
                    // then a domain with at least one dot part. Input with no dot after the @
                    // fails.
                    final String emailRegex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                    // Empty check for verify code
                    if (StringUtils2.isEmpty(verifyCode)) {
                        activity.showMessageDialog(activity.getString(R.string.confirm_code_can_not_be_empty), null);
                        break;
                    }
                    // Format check for email account
                    if (!StringUtils2.matches(account, emailRegex)) {
                        activity.showMessageDialog(activity.getString(R.string.e_mail_error_2), null);
                        break;
                    }
                    VerifyCodeViewModel viewModel = activity.viewModel;
                    CallbackDispatcher op = new CallbackDispatcher(19, activity);
                    // '+' char is removed from the country code
                    String countryCode = "".replace("+", "");
                    // Send the edit-email request
                    viewModel.api.editEmail(countryCode, account, verifyCode).enqueue(new app.callback2.CallbackDispatcher(28, op, account, false));
                }
                break;
        }
    }
}
