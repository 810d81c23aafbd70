/*
 * Toggles password visibility on the registration form: action 0 drives the password field and any
 * other code drives the confirm field. Each switch applies one input type when checked and another
 * when unchecked, then moves the cursor to the end of the text.
 */
package app.callback2;

import android.widget.CompoundButton;
import android.widget.EditText;

import databinding.ActivityRegisterBinding;
import com.selviro.ai.ui.RegisterActivity;

public final class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterPasswordVisibilityListener(RegisterActivity registerActivity, int i) {
        this.action = i;
        this.activity = registerActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                int i = RegisterActivity.DEFAULT_TYPE;
                registerActivity.getClass();
                // isPressed() limits the change to user taps. A checked state set from code leaves
                // the field's input type unchanged.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((ActivityRegisterBinding) registerActivity.viewBinding).passwordInput.setInputType(145);
                    } else {
                        ((ActivityRegisterBinding) registerActivity.viewBinding).passwordInput.setInputType(129);
                    }
                    EditText passwordInput = ((ActivityRegisterBinding) registerActivity.viewBinding).passwordInput;
                    // After the input type changes, the cursor is placed after the last character,
                    // so for "secret1" the selection goes to index 7.
                    passwordInput.setSelection(passwordInput.getText().length());
                    return;
                }
                return;
            default:
                RegisterActivity registerActivity2 = this.activity;
                int i2 = RegisterActivity.DEFAULT_TYPE;
                registerActivity2.getClass();
                // Works the same as action 0, but on confirmPasswordInput, so the two fields are
                // toggled independently.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((ActivityRegisterBinding) registerActivity2.viewBinding).confirmPasswordInput.setInputType(145);
                    } else {
                        ((ActivityRegisterBinding) registerActivity2.viewBinding).confirmPasswordInput.setInputType(129);
                    }
                    EditText confirmPasswordInput = ((ActivityRegisterBinding) registerActivity2.viewBinding).confirmPasswordInput;
                    confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
                    return;
                }
                return;
        }
    }
}
