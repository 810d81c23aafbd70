/*
 * Binds the option-picker dialog layout to typed fields for its cancel, OK, tips and title texts
 * and an option wheel. bind is called directly or by inflate after the layout is built. It checks
 * the five children in field order and throws on the first one missing. The private constructor
 * runs only after all checks pass.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCancel;

    public final TextView tvOk;

    public final TextView tvTips;

    public final TextView tvTitle;

    /**
     * bind finds this wheel under wheel_option, and the generic lookup casts it, so a different
     * view type under that id fails with ClassCastException.
     */
    public final OptionWheelLayout wheelOption;

    private DialogPickerBinding(ConstraintLayout rootView, TextView tvCancel,
                                TextView tvOk, TextView tvTips, TextView tvTitle,
                                OptionWheelLayout wheelOption) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.wheelOption = wheelOption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build layout params; attach is false so the returned view is
        // this layout's root.
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call fails with
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPickerBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wheel_option;
            OptionWheelLayout wheelOption = ViewBindings.findChildViewById(rootView, id);
            if (wheelOption == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the layout's top view to be of that type.
            return new DialogPickerBinding((ConstraintLayout) rootView, tvCancel, tvOk, tvTips,
                    tvTitle, wheelOption);
        }
        // Example: if tv_tips is absent, id was last set to R.id.tv_tips, so the message names
        // tv_tips; tv_title and wheel_option are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
