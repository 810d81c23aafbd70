/*
 * Builds a confirm/cancel alert dialog from an inflated layout, filling title, message, button
 * texts, an optional icon and the cancel button's visibility from public fields that callers set
 * before show(). Button taps go to DialogClickListener, which dismisses and calls the
 * DialogCallback. onDestroyView puts the fields back to defaults, so a reused instance starts
 * fresh each time it is shown. show() and dismiss() log an IllegalStateException instead of
 * throwing it.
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
import androidx.fragment.app.FragmentManager;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import app.picture.ViewFinder;

//自定义的 有确认和取消按钮的对话框
public class ConfirmDialogFragment extends DialogFragment {
    public DialogCallback callback;
    public String confirmText;
    /**
     * When false, a confirm tap leaves the dialog open but still calls onConfirm; cancel always
     * dismisses.
     */
    public boolean dismissOnConfirm;
    public String message;
    public boolean showCancel;
    public String title;
    public final String cancelText;
    /**
     * Zero means no icon, and the title shows instead; any other value is shown as an image and
     * hides the title.
     */
    public int iconResId;

    /**
     * An empty confirmText keeps the layout's own confirm label; onDestroyView later sets it from
     * a string resource, so only the first show uses the layout's label.
     */
    public ConfirmDialogFragment() {
        String str = "";
        this.title = str;
        this.message = str;
        this.confirmText = str;
        this.cancelText = "";
        this.showCancel = true;
        this.dismissOnConfirm = true;
    }

    // Setters some screens use instead of the fields.
    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public final void setIconRes(int iconResId) {
        this.iconResId = iconResId;
    }

    public final void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void dismiss() {
        // A failing dismiss is logged and swallowed, so callers do not see the
        // IllegalStateException.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            LogUtil.logError("DialogFragment", "DialogFragment dismiss error: " + e.getMessage());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(2131427431, null, false);
        // 逐个检查布局中必需的子视图, 缺失时抛出异常
        int id = 2131231142;
        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231142);
        if (ivIcon != null) {
            id = 2131231415;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131231415) != null) {
                id = 2131231816;
                TextView txtCancel = (TextView) ViewFinder.findChildViewById(view, 2131231816);
                if (txtCancel != null) {
                    id = 2131231902;
                    TextView txtMessage = (TextView) ViewFinder.findChildViewById(view, 2131231902);
                    if (txtMessage != null) {
                        id = 2131231903;
                        TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, 2131231903);
                        if (txtTitle != null) {
                            id = 2131231915;
                            TextView txtConfirm = (TextView) ViewFinder.findChildViewById(view, 2131231915);
                            if (txtConfirm != null) {
                                id = 2131232022;
                                if (ViewFinder.findChildViewById(view, 2131232022) != null) {
                                    id = 2131232038;
                                    View lineSpan = ViewFinder.findChildViewById(view, 2131232038);
                                    if (lineSpan != null) {
                                        // The inflated root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        builder.setView((ConstraintLayout) view);
                                        txtTitle.setText(this.title);
                                        txtMessage.setText(this.message);
                                        if (!StringUtils2.isEmpty(this.confirmText)) {
                                            txtConfirm.setText(this.confirmText);
                                        }
                                        String cancelText = this.cancelText;
                                        if (!StringUtils2.isEmpty(cancelText)) {
                                            txtCancel.setText(cancelText);
                                        }
                                        if (this.iconResId != 0) {
                                            // Visibility 0 is VISIBLE and 8 is GONE, so icon and
                                            // title never show together.
                                            ivIcon.setVisibility(0);
                                            txtTitle.setVisibility(8);
                                            ivIcon.setImageResource(this.iconResId);
                                        } else {
                                            ivIcon.setVisibility(8);
                                            txtTitle.setVisibility(0);
                                        }
                                        if (this.showCancel) {
                                            txtCancel.setVisibility(0);
                                            lineSpan.setVisibility(0);
                                        } else {
                                            txtCancel.setVisibility(8);
                                            // INVISIBLE (4) rather than GONE hides the divider but
                                            // keeps its space in the layout.
                                            lineSpan.setVisibility(4);
                                        }
                                        // Action 0 is the confirm path; 1 falls to
                                        // DialogClickListener's default, the cancel path.
                                        txtConfirm.setOnClickListener(new DialogClickListener(this, 0));
                                        txtCancel.setOnClickListener(new DialogClickListener(this, 1));
                                        Dialog dialog = builder.create();
                                        dialog.setCanceledOnTouchOutside(false);
                                        // A transparent window background lets the layout draw its
                                        // own shape, and the content behind is dimmed at 0.4 on
                                        // the 0-to-1 scale.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns that id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Resetting here means a reused instance shows defaults next time, and nulling callback
        // keeps no reference to the caller after the view is gone.
        super.onDestroyView();
        this.callback = null;
        this.iconResId = 0;
        this.showCancel = true;
        this.title = "";
        this.message = "";
        this.confirmText = getString(2131821266);
        this.dismissOnConfirm = true;
        // Restores cancelability that a caller may have turned off for this showing.
        setCancelable(true);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // The tag also serves as the log tag if adding the fragment fails with
        // IllegalStateException.
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException e) {
            LogUtil.logError(str, "DialogFragment show error: " + e.getMessage());
        }
    }
}
