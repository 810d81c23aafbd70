/*
 * Switches whether a password field on the edit-password screen shows its text, driven by a
 * compound button. Action 0 controls the password field and any other value controls the
 * confirmation field. Both branches act only while the button is pressed, so a checked change that
 * comes without a press leaves the field unchanged.
 */
package app.callback2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.base.BaseActivity;
import app.binding.EditPasswordBinding;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final EditPasswordActivity activity;

    public PasswordVisibilityListener(EditPasswordActivity editPasswordActivity, int i) {
        this.action = i;
        this.activity = editPasswordActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        BaseActivity baseActivity = activity;
        switch (i) {
            case 0:
                int i2 = EditPasswordActivity.defaultState;
                baseActivity.getClass();
                // isPressed filters out checked changes that arrive while the button is not being
                // pressed.
                if (compoundButton.isPressed()) {
                    // Android's InputType values: 145 is the text class with the visible-password
                    // variation, and 129 is the text class with the password variation. Checked
                    // shows the text and unchecked hides it.
                    if (z) {
                        ((EditPasswordBinding) baseActivity.viewBinding).passwordEdit.setInputType(145);
                    } else {
                        ((EditPasswordBinding) baseActivity.viewBinding).passwordEdit.setInputType(129);
                    }
                    // After the switch, the cursor is placed at the end of the current text.
                    EditText editText = ((EditPasswordBinding) baseActivity.viewBinding).passwordEdit;
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            default:
                int i3 = EditPasswordActivity.defaultState;
                baseActivity.getClass();
                // Handles the confirmation field the same way, with the same press check and input
                // types.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((EditPasswordBinding) baseActivity.viewBinding).confirmPasswordEdit.setInputType(145);
                    } else {
                        ((EditPasswordBinding) baseActivity.viewBinding).confirmPasswordEdit.setInputType(129);
                    }
                    EditText editText2 = ((EditPasswordBinding) baseActivity.viewBinding).confirmPasswordEdit;
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
