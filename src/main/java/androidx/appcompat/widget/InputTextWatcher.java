package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;

/**
 * The shared input watcher of the register (kind 7) and retrieve-password (kind 8) screens: after
 * every edit in any of their four fields it re-checks the submit button and the get-code colour,
 * as v1_2 does for the other account screens.
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;

    public InputTextWatcher(Object activity, int kind) {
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
        if (kind == 7) {
            RegisterActivity register = (RegisterActivity) activity;
            register.checkRegisterEnable();
            register.updateAccountTextColor();
        } else {
            RetrievePasswordActivity retrieve = (RetrievePasswordActivity) activity;
            retrieve.updateSubmitEnable();
            retrieve.updateAccountTextColor();
        }
    }
}
