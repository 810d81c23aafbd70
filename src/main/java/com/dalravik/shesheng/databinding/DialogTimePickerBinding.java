/*
 * Binds the time-picker dialog layout to typed fields for a label row, a picker container, a time
 * wheel, and cancel, OK and title texts. inflate builds the layout and hands its root to bind.
 * bind looks up six children by id in field order and calls the private constructor only when each
 * is found; otherwise it throws, naming the first missing id.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTimePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llLabel;

    /**
     * rlPicker and timePicker are each looked up from the root, so bind does not check that the
     * wheel sits inside the container.
     */
    public final RelativeLayout rlPicker;

    public final TimeWheelLayout timePicker;

    public final TextView tvCancel;

    public final TextView tvOk;

    public final TextView tvTitle;

    private DialogTimePickerBinding(ConstraintLayout rootView,
                                    LinearLayout llLabel, RelativeLayout rlPicker,
                                    TimeWheelLayout timePicker, TextView tvCancel, TextView tvOk,
                                    TextView tvTitle) {
        this.rootView = rootView;
        this.llLabel = llLabel;
        this.rlPicker = rlPicker;
        this.timePicker = timePicker;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached; its layout_ attributes gain LayoutParams only when a caller adds
     * it to a container.
     */
    public static DialogTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTimePickerBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it create layout params; attach false keeps root as the inflated
        // layout rather than the parent.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTimePickerBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Example: if time_picker is absent, llLabel and rlPicker are found, id becomes
            // R.id.time_picker, and the block exits before tv_cancel is tried.
            id = R.id.llLabel;
            LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
            if (llLabel == null) {
                break missingId;
            }

            id = R.id.rlPicker;
            RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
            if (rlPicker == null) {
                break missingId;
            }

            id = R.id.time_picker;
            TimeWheelLayout timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout top view; getRoot returns it as that type.
            return new DialogTimePickerBinding((ConstraintLayout) rootView, llLabel, rlPicker,
                    timePicker, tvCancel, tvOk, tvTitle);
        }
        // id still holds the last constant assigned, which is the view whose lookup came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
