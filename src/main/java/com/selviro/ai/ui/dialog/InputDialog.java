/*
 * Shows a text prompt with an optional title and hint, a confirm button and a close button. The
 * confirm handler receives the views bundled in a FloatBinding. The confirmed flag decides whether
 * closing the dialog reports a cancel: it is cleared on every start, and onDismiss calls onCancel
 * unless it was set to true before the dismissal.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;
import bindings.FloatBinding;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.picture.StringUtils2;
import app.picture.ViewFinder;

public class InputDialog extends DialogFragment {

    public InputCallback listener;

    public String title;

    public String hint;

    public boolean confirmed;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(2131427432, null, false);
        // id tracks the lookup in progress, so the final exception names the first missing view.
        // The first view is only checked for presence.
        int id = 2131231415;
        if (ViewFinder.findChildViewById(view, 2131231415) != null) {
            id = 2131231816;
            TextView ivClose = (TextView) ViewFinder.findChildViewById(view, 2131231816);
            if (ivClose != null) {
                id = 2131231902;
                EditText etInner = (EditText) ViewFinder.findChildViewById(view, 2131231902);
                if (etInner != null) {
                    id = 2131231903;
                    TextView textView27 = (TextView) ViewFinder.findChildViewById(view, 2131231903);
                    if (textView27 != null) {
                        id = 2131231915;
                        TextView ivConfirm = (TextView) ViewFinder.findChildViewById(view, 2131231915);
                        if (ivConfirm != null) {
                            ConstraintLayout popupRoot = (ConstraintLayout) view;
                            FloatBinding addFloat = new FloatBinding(popupRoot, ivClose, etInner, textView27, ivConfirm);
                            // A title or hint that StringUtils2 counts as empty leaves the
                            // layout's own text and hint in place.
                            if (!StringUtils2.isEmpty(title)) {
                                textView27.setText(title);
                            }
                            if (!StringUtils2.isEmpty(hint)) {
                                etInner.setHint(hint);
                            }
                            builder.setView(popupRoot);
                            // Input is capped at 30 characters, and the filter cuts longer pasted
                            // text.
                            etInner.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                            ivConfirm.setOnClickListener(new ClickDispatcher(this, 15, addFloat));
                            ivClose.setOnClickListener(new ClickHandler(24, this));
                            AlertDialog create = builder.create();
                            // Outside taps do not close the prompt. The window background is made
                            // transparent and the screen behind is dimmed to 0.4.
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

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no listener there is nothing to report, and a confirmed input must not also be
        // reported as a cancel.
        if (this.listener == null || this.confirmed) {
            return;
        }
        this.listener.onCancel();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // This is reset on each start so that a confirmation from an earlier showing does not
        // suppress the cancel of this one.
        this.confirmed = false;
    }
}
