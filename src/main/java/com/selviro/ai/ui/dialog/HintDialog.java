/*
 * Builds a hint pop-up. It inflates a layout, checks that its required child views exist, shows
 * the caller's hint in the content view, and wires two controls to CloseClickListener with actions
 * 0 and 1. A missing view aborts creation with an exception naming the first absent ID.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;
import app.callback2.AuthPayErrorHandler;
import app.picture.StringUtils2;
import app.picture.ViewFinder;

public class HintDialog extends DialogFragment {

    public String hint;

    public AuthPayErrorHandler sourceDialog;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(2131427435, null, false);
        // id always holds the view being looked up, so the exception at the end names exactly the
        // first one that was missing. Two of the views are only checked for presence.
        int id = 2131231107;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, 2131231107);
        if (ivClose != null) {
            id = 2131231177;
            if (ViewFinder.findChildViewById(view, 2131231177) != null) {
                id = 2131231273;
                if (ViewFinder.findChildViewById(view, 2131231273) != null) {
                    id = 2131231792;
                    TextView textView84 = (TextView) ViewFinder.findChildViewById(view, 2131231792);
                    if (textView84 != null) {
                        id = 2131231848;
                        TextView tvContent = (TextView) ViewFinder.findChildViewById(view, 2131231848);
                        if (tvContent != null) {
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            // hint is applied as the content view's hint, not its text, and only
                            // when non-empty; otherwise the layout's own hint stays.
                            if (!StringUtils2.isEmpty(hint)) {
                                tvContent.setHint(hint);
                            }
                            builder.setView(rootView);
                            textView84.setOnClickListener(new CloseClickListener(this, 0));
                            ivClose.setOnClickListener(new CloseClickListener(this, 1));
                            AlertDialog create = builder.create();
                            // Taps outside do not close the hint. Colour 0 makes the window
                            // background fully transparent, and the screen behind is dimmed to
                            // 0.4.
                            create.setCanceledOnTouchOutside(false);
                            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            create.getWindow().setDimAmount(0.4f);
                            return create;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
