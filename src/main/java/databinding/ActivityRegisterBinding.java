/*
 * Builds the registration screen's views itself: inflate loads layout ai_activity_register, and
 * bind finds twelve required views by id, failing fast with the missing id's resource name. The
 * private constructor stores them and fills five alias fields, so codeInput and getCodeText are
 * each known by three names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_register, the screen of com.selviro.ai.ui.RegisterActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final TextView agreementText;

    /**
     * Also reachable as verifyCodeInput and captchaInput, which are the same EditText.
     */
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final CheckBox confirmPasswordToggle;

    @NonNull
    public final View countryCodeLayout;

    @NonNull
    public final TextView countryCodeText;

    /**
     * Also reachable as tvGetCode and sendCodeButton.
     */
    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final CheckBox passwordToggle;

    @NonNull
    public final View registerButton;

    /**
     * Same TextView as countryCodeText.
     */
    @NonNull
    public final TextView countryCodeInput;

    @NonNull
    public final EditText verifyCodeInput;

    @NonNull
    public final EditText captchaInput;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView sendCodeButton;

    /**
     * Private: instances come only from bind, which checks that every argument is non-null first.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountInput,
            @NonNull CheckBox agreementCheck, @NonNull TextView agreementText, @NonNull EditText codeInput,
            @NonNull EditText confirmPasswordInput, @NonNull CheckBox confirmPasswordToggle,
            @NonNull View countryCodeLayout, @NonNull TextView countryCodeText,
            @NonNull TextView getCodeText, @NonNull EditText passwordInput, @NonNull CheckBox passwordToggle,
            @NonNull View registerButton) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.codeInput = codeInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.countryCodeLayout = countryCodeLayout;
        this.countryCodeText = countryCodeText;
        this.getCodeText = getCodeText;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.registerButton = registerButton;
        this.countryCodeInput = countryCodeText;
        this.verifyCodeInput = codeInput;
        this.captchaInput = codeInput;
        this.tvGetCode = getCodeText;
        this.sendCodeButton = getCodeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the XML root are not applied, as with any
     * null-parent inflation.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so bind gets the
        // inflated root itself rather than the parent that attaching inflation would return.
        View root = inflater.inflate(R.layout.ai_activity_register, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twelve views in declaration order and stops at the first missing one; the root
     * must be a ConstraintLayout or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // The labeled block is left with break on the first null; only a complete set reaches the
        // return inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.account_input;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null if rootView is not a ViewGroup, which sends that case straight to the
            // error path.
            EditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }

            id = R.id.agreement_check;
            CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.confirm_password_input;
            EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.confirm_password_toggle;
            CheckBox confirmPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordToggle == null) {
                break missingId;
            }

            id = R.id.country_code_layout;
            View countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeLayout == null) {
                break missingId;
            }

            id = R.id.country_code_text;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            // Example: if get_code_text is absent, id holds R.id.get_code_text when the break
            // happens, and the message ends with that id's resource name in the form
            // package:id/get_code_text.
            id = R.id.get_code_text;
            TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_toggle;
            CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = R.id.register_button;
            // registerButton is typed View, so any view type carrying this id is accepted.
            View registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // Argument order matches the lookups above; the constructor fills the aliases from
            // these same objects.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, accountInput, agreementCheck,
                    agreementText, codeInput, confirmPasswordInput, confirmPasswordToggle, countryCodeLayout,
                    countryCodeText, getCodeText, passwordInput, passwordToggle, registerButton);
        }
        // id still holds the last id tried, which is the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
