/*
 * Keeps the bind-phone screen's views for its activity. The constructor stores the eight views
 * passed in after the root and then points three more names, phoneInput, verifyCodeInput and
 * countryCodeInput, at etPhone, etCode and tvAreaCode. No view is looked up here; every field
 * comes from the arguments, and getRoot returns the root layout.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.BindPhoneActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 *
 * Some callers know views of this screen under other names: those names are fields naming the same view.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAreaCode;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    /**
     * Same EditText as etPhone, so a value read or set through either name is the same.
     */
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText verifyCodeInput;

    /**
     * Typed TextView, like tvAreaCode, because it holds that same view.
     */
    @NonNull
    public final TextView countryCodeInput;

    /**
     * Eight views after the root, in the order the activity passes them; the three aliases are
     * assigned only after the fields they copy.
     */
    public ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAreaCode, @NonNull TextView tvLink, @NonNull TextView tvGetCode,
            @NonNull TextView tvConfirm, @NonNull TextView tvAreaCode, @NonNull EditText etPhone,
            @NonNull EditText etCode) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAreaCode = llAreaCode;
        this.tvLink = tvLink;
        this.tvGetCode = tvGetCode;
        this.tvConfirm = tvConfirm;
        this.tvAreaCode = tvAreaCode;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.phoneInput = etPhone;
        this.verifyCodeInput = etCode;
        this.countryCodeInput = tvAreaCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
