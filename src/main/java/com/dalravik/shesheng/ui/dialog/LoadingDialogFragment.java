/*
 * Builds a non-cancellable AlertDialog whose only visible content is the dialog_loading layout,
 * with its image spinning around its centre.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalravik.shesheng.databinding.DialogLoadingBinding;

/**
 * A spinning loading image over a transparent, non-cancellable dialog (layout dialog_loading).
 */
public class LoadingDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(requireActivity().getLayoutInflater());
        // A pivot of 0.5 relative to the view itself is its centre. With 1000 ms per turn, linear
        // speed and infinite repeat, the image turns once a second without pause.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivLoading.startAnimation(rotate);
        // Set on the fragment, so neither the back key nor an outside touch dismisses it; the
        // caller has to dismiss it.
        setCancelable(false);
        Dialog dialog = new AlertDialog.Builder(requireActivity()).setView(binding.getRoot()).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout show, without the dialog's
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
