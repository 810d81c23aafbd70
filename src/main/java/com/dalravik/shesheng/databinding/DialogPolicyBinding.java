/*
 * Binds the policy dialog layout to typed fields for its agree and disagree texts, policy tip and
 * privacy-policy text. Callers get an instance from inflate, which builds the layout and calls
 * bind, or from bind on an existing view. bind checks all four children before the private
 * constructor runs.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btAgree;

    public final TextView tvDisagree;

    public final TextView tvPolicyTip;

    public final TextView tvPrivacyPolicy;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private DialogPolicyBinding(LinearLayout rootView, TextView btAgree,
                                TextView tvDisagree, TextView tvPolicyTip, TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.btAgree = btAgree;
        this.tvDisagree = tvDisagree;
        this.tvPolicyTip = tvPolicyTip;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Covariant override returning LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * throws.
     */
    public static DialogPolicyBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the layout root that bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPolicyBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Order matters only for the error: a layout missing both bt_agree and tv_privacy_policy
        // reports bt_agree.
        missingId: {
            id = R.id.bt_agree;
            TextView btAgree = ViewBindings.findChildViewById(rootView, id);
            if (btAgree == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tv_policy_tip;
            TextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTip == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new DialogPolicyBinding((LinearLayout) rootView, btAgree, tvDisagree, tvPolicyTip,
                    tvPrivacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
