/*
 * Reacts to a show-password toggle on the password-retrieval screen, where action 0 targets
 * etPassword and any other value targets etConfirmPassword. Each check change made by a press
 * swaps the field's input type between two fixed values and then moves the cursor to the end.
 */
package app.callback2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.RetrievePasswordActivity;

import databinding.ActivityRetrievePasswordBinding;

public final class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the password field, anything else for the confirmation field.
     */
    public final int action;
    public final RetrievePasswordActivity activity;

    public PasswordVisibilityListener2(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                int passwordDefaultType = RetrievePasswordActivity.DEFAULT_TYPE;
                retrievePasswordActivity.getClass();
                // isPressed filters out check changes made from code, such as a setChecked call
                // outside a press, so only a user tap changes the field.
                if (buttonView.isPressed()) {
                    // Checked selects input type 145 and unchecked selects 129; the confirmation
                    // branch uses the same pair.
                    if (isChecked) {
                        ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etPassword.setInputType(145);
                    } else {
                        ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etPassword.setInputType(129);
                    }
                    EditText passwordEdit = ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etPassword;
                    // Changing the input type can move the cursor, so it is put after the last
                    // character; with "abc123" in the field the selection becomes 6.
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    return;
                }
                return;
            default:
                int confirmDefaultType = RetrievePasswordActivity.DEFAULT_TYPE;
                retrievePasswordActivity.getClass();
                // Same press filter and type swap, applied to the confirmation field.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etConfirmPassword.setInputType(145);
                    } else {
                        ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etConfirmPassword.setInputType(129);
                    }
                    EditText confirmPasswordEdit = ((ActivityRetrievePasswordBinding) retrievePasswordActivity.viewBinding).etConfirmPassword;
                    confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
                    return;
                }
                return;
        }
    }
}
