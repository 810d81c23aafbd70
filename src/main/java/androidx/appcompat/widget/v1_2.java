package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;

import app.binding.MachineTranslationBinding;

/**
 * The input watcher of the AI account screens, told apart by kind: after every edit it re-checks
 * the screen's input. 1 bind phone (send-code button), 2 edit email (confirm colour), 3 edit
 * password (reset button and verify-code colour), 4 edit phone (send-code colour), 5 login (next
 * button), 6 machine translation (the translate button is marked while there is text to translate),
 * 7 register (register button and get-code colour), 8 retrieve password (submit button and get-code
 * colour; InputTextWatcher).
 */
public class v1_2 implements TextWatcher {
    public final Object activity;
    public final int kind;

    public v1_2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                BindPhoneActivity.updateSendButtonState((BindPhoneActivity) activity);
                break;
            case 2:
                EditEmailActivity.updateEmailColor((EditEmailActivity) activity);
                break;
            case 3:
                EditPasswordActivity editPassword = (EditPasswordActivity) activity;
                editPassword.checkRetrievePasswordEnable();
                editPassword.updateVerifyTextColor();
                break;
            case 4:
                EditPhoneActivity.updatePhoneTextColor((EditPhoneActivity) activity);
                break;
            case 6: {
                MachineTranslationActivity translation = (MachineTranslationActivity) activity;
                ((MachineTranslationBinding) translation.viewBinding).translateBtn.setSelected(s != null && s.length() > 0);
                break;
            }
            case 7: {
                RegisterActivity register = (RegisterActivity) activity;
                register.checkRegisterEnable();
                register.updateAccountTextColor();
                break;
            }
            case 8: {
                RetrievePasswordActivity retrieve = (RetrievePasswordActivity) activity;
                retrieve.updateSubmitEnable();
                retrieve.updateAccountTextColor();
                break;
            }
            default:
                ((LoginActivity) activity).checkLoginEnable();
                break;
        }
    }
}
