/*
 * Binds the date-picker dialog layout to typed fields for its date wheel, cancel and OK texts, and
 * two divider views. Instances come only from bind, called directly or through inflate. bind
 * rejects a layout that lacks any of the five children, so all fields are non-null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final DateWheelLayout datePicker;

    public final TextView tvCancel;

    public final TextView tvOk;

    /**
     * Both line fields are plain View, so bind checks only that a view with each id exists, not
     * what kind of view it is.
     */
    public final View viewHeightLine;

    public final View viewWidthLine;

    private DialogDatePickerBinding(ConstraintLayout rootView,
                                    DateWheelLayout datePicker, TextView tvCancel, TextView tvOk,
                                    View viewHeightLine, View viewWidthLine) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.viewHeightLine = viewHeightLine;
        this.viewWidthLine = viewWidthLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's top view; attaching here would
        // make inflate return the parent instead.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDatePickerBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // The tv_cancel and tv_ok ids also appear in other dialog layouts; the search covers only
        // the views under rootView, so they do not clash.
        missingId: {
            id = R.id.date_picker;
            DateWheelLayout datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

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

            id = R.id.view_height_line;
            View viewHeightLine = ViewBindings.findChildViewById(rootView, id);
            if (viewHeightLine == null) {
                break missingId;
            }

            id = R.id.view_width_line;
            View viewWidthLine = ViewBindings.findChildViewById(rootView, id);
            if (viewWidthLine == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type fails here, even after
            // every child was found.
            return new DialogDatePickerBinding((ConstraintLayout) rootView, datePicker, tvCancel,
                    tvOk, viewHeightLine, viewWidthLine);
        }
        // Reached only by a break, with id naming the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
