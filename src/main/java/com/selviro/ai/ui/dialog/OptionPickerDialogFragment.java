/*
 * Builds a wheel-picker dialog. It inflates a layout and checks for a title view, a divider view
 * and an OptionWheelLayout, then styles the wheel with colors and sizes from resources, fills it
 * from options and passes it selectedIndex. A click on the title view is handed to ClickDispatcher
 * with a binding that holds all three views. Unlike the other dialogs here, touching outside
 * closes it.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.SettingsResultCallback;
import app.click.ClickDispatcher;
import app.picture.DensityUtils2;
import app.picture.ViewFinder;
import androidx.fragment.app.DialogFragment;
import bindings.PickerDialogBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPickerDialogFragment extends DialogFragment
{
    public List options;
    public SettingsResultCallback listener;
    /**
     * Read only when the dialog is built, so it must be set before show() to take effect.
     */
    public int selectedIndex = 0; // 默认选中项

    @Override public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(2131427440, null, false);
        // 逐个检查布局中必需的子视图, 缺失时抛出异常
        int id = 2131231915;
        TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, 2131231915);
        if (txtTitle != null) {
            id = 2131232022;
            View lineView = ViewFinder.findChildViewById(view, 2131232022);
            if (lineView != null) {
                id = 2131232046;
                OptionWheelLayout wheelLayout = (OptionWheelLayout) ViewFinder.findChildViewById(view, 2131232046);
                if (wheelLayout != null) {
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    PickerDialogBinding binding = new PickerDialogBinding(rootView, txtTitle, lineView, wheelLayout);
                    builder.setView(rootView);

                    wheelLayout.n(false);
                    wheelLayout.l(true);
                    wheelLayout.i(true);
                    // getContext() must be non-null here, which holds while the fragment is
                    // attached.
                    wheelLayout.j(getContext().getColor(2131034157));
                    wheelLayout.k(1);
                    wheelLayout.m(DensityUtils2.dp(getContext(), 5.0f));
                    wheelLayout.t(3);
                    wheelLayout.o(false);
                    wheelLayout.p(getContext().getColor(2131034168));
                    wheelLayout.r(getContext().getColor(2131034168));
                    // Pixel sizes from sp: 17 times scaledDensity plus 0.5, then truncated, rounds
                    // to the nearest pixel; with scaledDensity 2.75 that is 46.75 + 0.5 = 47.25,
                    // so 47, and the 15 on the next line gives 41.
                    wheelLayout.q((int) (17 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    wheelLayout.s((int) (15 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));

                    // A null list skips u, so the wheel keeps whatever it already held.
                    if ( options != null ) wheelLayout.u(options);
                    wheelLayout.b.k(selectedIndex);

                    txtTitle.setOnClickListener(new ClickDispatcher(this, 16, binding));
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setDimAmount(0.4f);
                    return dialog;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
