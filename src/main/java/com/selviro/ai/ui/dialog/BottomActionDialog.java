/*
 * Builds a dialog from an inflated layout and wires its cancel, camera and album views to
 * BottomActionClickListener with types 0, 1 and 2. onCreateDialog checks that four child views
 * exist before it builds the dialog, and throws when any is missing. onStart then makes the window
 * background transparent, pins the window to the bottom edge and stretches it to full width. The
 * listeners read callbacks at click time, so the host can set it any time before a click.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.CallbackDispatcher4;

import app.picture.ViewFinder;

import androidx.fragment.app.DialogFragment;

/**
 * 底部弹出框
 */

public class BottomActionDialog extends DialogFragment {

    /**
     * Read by the click listeners; while it is null, the camera and album buttons only dismiss the
     * dialog.
     */
    public CallbackDispatcher4 callbacks;

    /**
     * DialogFragment needs a public no-argument constructor so the framework can re-create the
     * fragment, for example after a configuration change.
     */
    public BottomActionDialog() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        final View view = requireActivity().getLayoutInflater().inflate(2131427430, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = 2131231816;
        View cancelView = (TextView) ViewFinder.findChildViewById(view, 2131231816);
        if (cancelView != null) {
            missingId = 2131231821;
            View albumView = (TextView) ViewFinder.findChildViewById(view, 2131231821);
            if (albumView != null) {
                missingId = 2131231927;
                View cameraView = (TextView) ViewFinder.findChildViewById(view, 2131231927);
                if (cameraView != null) {
                    missingId = 2131232023;
                    // The fourth view is only checked for presence; no listener is attached to it.
                    if (ViewFinder.findChildViewById(view, 2131232023) != null) {
                        // Assumes the inflated layout's root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        cancelView.setOnClickListener(new BottomActionClickListener(this, 0));
                        cameraView.setOnClickListener(new BottomActionClickListener(this, 1));
                        albumView.setOnClickListener(new BottomActionClickListener(this, 2));
                        alertDialog.setView(root);
                        Dialog dialog = alertDialog.create();
                        dialog.setCanceledOnTouchOutside(true);
                        Window window = dialog.getWindow();
                        window.setDimAmount(0.4f);
                        return dialog;
                    }
                }
            }
        }
        // Reached when any of the four lookups fails. For example, a missing album view leaves
        // missingId at 2131231821, and that id's resource name is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        //使背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height places the dialog flush
        // along the bottom edge, only as tall as its content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
