/*
 * Binds the nine distinct views of the login layout and also exposes five of them under extra
 * field names, so fourteen public fields point at nine objects. The inflate overloads build the
 * layout and pass its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Only after all nine are found does the private
 * constructor fill both the primary fields and their aliases.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_login, the screen of com.selviro.ai.ui.LoginActivity.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreement;

    /**
     * Typed only as View, so click listeners and visibility work directly but anything specific to
     * its real class needs a cast; the same holds for nextBtn and wechatLoginBtn.
     */
    @NonNull
    public final View backBtn;

    @NonNull
    public final CheckBox cbToggle;

    @NonNull
    public final TextView ccpCountryCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final View nextBtn;

    @NonNull
    public final View wechatLoginBtn;

    /**
     * The same EditText object as etPhone: text, listeners or focus set through either field act
     * on one view.
     */
    @NonNull
    public final EditText accountInput;

    /**
     * Both countryCodeInput and areaCodeText are ccpCountryCode, so that one TextView has three
     * field names.
     */
    @NonNull
    public final TextView countryCodeInput;

    @NonNull
    public final TextView areaCodeText;

    /**
     * The same CheckBox as cbToggle, so checking it through one field shows through the other.
     */
    @NonNull
    public final CheckBox agreementCheck;

    /**
     * The same EditText as etVerifyCode, not a separate view in the layout.
     */
    @NonNull
    public final EditText passwordInput;

    private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
            @NonNull View backBtn, @NonNull CheckBox cbToggle, @NonNull TextView ccpCountryCode,
            @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull LinearLayout llCountryCode,
            @NonNull View nextBtn, @NonNull View wechatLoginBtn) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.backBtn = backBtn;
        this.cbToggle = cbToggle;
        this.ccpCountryCode = ccpCountryCode;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.llCountryCode = llCountryCode;
        this.nextBtn = nextBtn;
        this.wechatLoginBtn = wechatLoginBtn;
        // Aliases are taken from the constructor arguments, so they add no lookups and cannot fail
        // on their own. A view missing from the layout fails in bind under its own id; a missing
        // et_phone reports et_phone, never accountInput.
        this.accountInput = etPhone;
        this.countryCodeInput = ccpCountryCode;
        this.areaCodeText = ccpCountryCode;
        this.agreementCheck = cbToggle;
        this.passwordInput = etVerifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root that bind casts to
        // ConstraintLayout. parent only lends layout params, and it must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.ai_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // Lookups run from agreement through wechat_login_btn. If both cb_toggle and next_btn are
        // absent, the third lookup breaks out, and only cb_toggle is reported.
        missingId: {
            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.back_btn;
            View backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.cb_toggle;
            CheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
            if (cbToggle == null) {
                break missingId;
            }

            id = R.id.ccp_country_code;
            TextView ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (ccpCountryCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.ll_country_code;
            LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (llCountryCode == null) {
                break missingId;
            }

            id = R.id.next_btn;
            View nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.wechat_login_btn;
            View wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (wechatLoginBtn == null) {
                break missingId;
            }

            return new LoginBinding((ConstraintLayout) rootView, agreement, backBtn, cbToggle, ccpCountryCode,
                    etPhone, etVerifyCode, llCountryCode, nextBtn, wechatLoginBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
