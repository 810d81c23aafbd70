/*
 * Binds the views of the phone-change screen. inflate builds the layout, attaches it if asked, and
 * passes the root to bind. bind finds seven views by id in a fixed order and throws, naming the
 * first one absent. Otherwise it builds the binding through the private constructor. The
 * constructor keeps each view under its own name and adds second names: phoneInput and etPhone for
 * etAccount, countryCodeText for tvCountryCode, and tvGetCode and sendCodeButton for tvSendCode.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of layout ai_activity_edit_phone, the screen of com.selviro.ai.ui.EditPhoneActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class EditPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The phone number is typed here. phoneInput and etPhone are the same view.
     */
    @NonNull
    public final EditText etAccount;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvSendCode;

    /**
     * bind requires this view, and no alias names it.
     */
    @NonNull
    public final TextView tvSwitchEmail;

    /**
     * From here on, every field except etCode is an alias the constructor sets.
     */
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText etPhone;

    /** The verification code input (et_code). */
    @NonNull
    public final EditText etCode;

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
     * The constructor is private, so bind is the only way in. etCode comes last among the
     * parameters, as it does in bind's lookups.
     */
    private EditPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount,
            @NonNull ImageView ivBack, @NonNull LinearLayout llCountryCode, @NonNull TextView tvCountryCode,
            @NonNull TextView tvSendCode, @NonNull TextView tvSwitchEmail, @NonNull EditText etCode) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.ivBack = ivBack;
        this.llCountryCode = llCountryCode;
        this.tvCountryCode = tvCountryCode;
        this.tvSendCode = tvSendCode;
        this.tvSwitchEmail = tvSwitchEmail;
        this.phoneInput = etAccount;
        this.etPhone = etAccount;
        // etCode is stored as its own view; it is the only field in this stretch that is not a
        // second name for another view.
        this.etCode = etCode;
        this.countryCodeText = tvCountryCode;
        this.tvGetCode = tvSendCode;
        this.sendCodeButton = tvSendCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_activity_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view throws after the root may already have been added to the parent.
        return bind(root);
    }

    /**
     * The lookup order decides which id the error names when several are missing: et_account is
     * checked first and et_code last.
     */
    @NonNull
    public static EditPhoneBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.et_account;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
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

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tv_switch_email;
            TextView tvSwitchEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchEmail == null) {
                break missingId;
            }

            // This lookup comes last, so a layout lacking both tv_switch_email and et_code reports
            // tv_switch_email.
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The root must be a ConstraintLayout, or the
            // cast throws.
            return new EditPhoneBinding((ConstraintLayout) rootView, etAccount, ivBack, llCountryCode,
                    tvCountryCode, tvSendCode, tvSwitchEmail, etCode);
        }
        // id still holds the failed lookup, so this resolves to the full name of the missing view,
        // such as one ending in id/et_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
