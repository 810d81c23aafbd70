/*
 * Holds the views of the picker dialog's layout as final fields, each set once by the constructor
 * and never reassigned, so one binding serves one inflated dialog.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * Views of the option picker dialog (OptionPickerDialogFragment): the title, the divider line and
 * the wheel.
 */
public final class PickerDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txtTitle;
    public final View lineView;
    public final OptionWheelLayout wheelLayout;

    /**
     * Stores each view as given, in the order title, line, wheel; none is checked for null here.
     */
    public PickerDialogBinding(ConstraintLayout root, TextView txtTitle, View lineView, OptionWheelLayout
    wheelLayout) {
        this.root = root;
        this.txtTitle = txtTitle;
        this.lineView = lineView;
        this.wheelLayout = wheelLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root
        // layout without a cast.
        return root;
    }
}
