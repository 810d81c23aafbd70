/*
 * Binds the views of the password-reset screen. inflate builds the layout, attaches it if asked,
 * and passes the root to bind. bind looks up eleven views by id in a fixed order and throws on the
 * first one that is absent. It then casts the root to ConstraintLayout and calls the private
 * constructor. The constructor stores each view and then sets ten alias fields to those same
 * views, so the new-password, confirm, account, code, country code and send-code views each gain
 * one or two extra names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_edit_password, the screen of com.selviro.ai.ui.EditPasswordActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class EditPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Toggle for showing the confirm password. bind requires it, and no alias names it.
     */
    @NonNull
    public final CheckBox cbConfirmPasswordVisible;

    @NonNull
    public final CheckBox cbNewPasswordVisible;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llCountryCode;

    /**
     * The constructor also stores this view as countryCodeText.
     */
    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSendCode;

    /**
     * passwordEdit and passwordInput both hold etNewPassword.
     */
    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText passwordInput;

    /**
     * confirmPasswordEdit and confirmPasswordInput both hold etConfirmPassword.
     */
    @NonNull
    public final EditText confirmPasswordEdit;

    @NonNull
    public final EditText confirmPasswordInput;

    /**
     * accountInput holds etAccount.
     */
    @NonNull
    public final EditText accountInput;

    /**
     * codeInput and captchaInput both hold etCode, so one input appears under two names.
     */
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText captchaInput;

    @NonNull
    public final TextView countryCodeText;

    /**
     * tvGetCode and sendCodeButton both hold tvSendCode.
     */
    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView sendCodeButton;

    /**
     * The constructor is private, so a binding only comes from bind, after every required view was
     * found.
     */
    private EditPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbConfirmPasswordVisible, @NonNull CheckBox cbNewPasswordVisible,
            @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull EditText etConfirmPassword,
            @NonNull EditText etNewPassword, @NonNull ImageView ivBack, @NonNull LinearLayout llCountryCode,
            @NonNull TextView tvCountryCode, @NonNull TextView tvReset, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.cbConfirmPasswordVisible = cbConfirmPasswordVisible;
        this.cbNewPasswordVisible = cbNewPasswordVisible;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.ivBack = ivBack;
        this.llCountryCode = llCountryCode;
        this.tvCountryCode = tvCountryCode;
        this.tvReset = tvReset;
        this.tvSendCode = tvSendCode;
        // The alias assignments come after the originals and copy their values. None of them looks
        // anything up.
        this.passwordEdit = etNewPassword;
        this.passwordInput = etNewPassword;
        this.confirmPasswordEdit = etConfirmPassword;
        this.confirmPasswordInput = etConfirmPassword;
        this.accountInput = etAccount;
        this.codeInput = etCode;
        this.captchaInput = etCode;
        this.countryCodeText = tvCountryCode;
        this.tvGetCode = tvSendCode;
        this.sendCodeButton = tvSendCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent and is not attached.
     */
    @NonNull
    public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself only when asked. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_activity_edit_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing view throws after the root is already in the
        // parent.
        return bind(root);
    }

    /**
     * Accepts any root built from this layout. The root must be a ConstraintLayout, or the cast at
     * the end throws ClassCastException.
     */
    @NonNull
    public static EditPasswordBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // break leaves the block with id still set to the lookup that failed. Only a full run
        // through all eleven lookups reaches the return.
        missingId: {
            id = R.id.cb_confirm_password_visible;
            CheckBox cbConfirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
            if (cbConfirmPasswordVisible == null) {
                break missingId;
            }

            id = R.id.cb_new_password_visible;
            CheckBox cbNewPasswordVisible = ViewBindings.findChildViewById(rootView, id);
            if (cbNewPasswordVisible == null) {
                break missingId;
            }

            id = R.id.et_account;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_country_code;
            LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (llCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed, so a missing view is reported
            // before a wrong root type.
            return new EditPasswordBinding((ConstraintLayout) rootView, cbConfirmPasswordVisible,
                    cbNewPasswordVisible, etAccount, etCode, etConfirmPassword, etNewPassword, ivBack,
                    llCountryCode, tvCountryCode, tvReset, tvSendCode);
        }
        // getResourceName gives the full name. For example, a missing reset text gives a name
        // ending in id/tv_reset.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout without one of these ids fails at inflate or bind time
        // instead of on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
