/*
 * Shows a configurable message dialog with a title or an icon, a message, and optional Confirm and
 * Cancel buttons, and reports the chosen button through OnDialogClick. The setters store options
 * in fields that initCommonStyle reads once in onCreateDialog, so they must be called before the
 * dialog is created. While the dialog is shown the fragment is not cancelable, so only the buttons
 * close it. When the view is destroyed, the callback is dropped and several options go back to
 * defaults for the next show of the same instance.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.picture.DensityUtils;
import app.picture.StringUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.DialogCommonBinding;

public class MsgDialogFragment extends DialogFragment {
    public interface OnDialogClick {
        void onConfirm();
        void onCancel();
    }

    private OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public static void onCancelClick(MsgDialogFragment msgDialogFragment, View view) {
        msgDialogFragment.onCancelled(view);
    }

    public static void onConfirmClick(MsgDialogFragment msgDialogFragment, View view) {
        msgDialogFragment.onConfirmed(view);
    }

    private void initCommonStyle(AlertDialog.Builder builder) {
        DialogCommonBinding dialogCommonBinding = DialogCommonBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(dialogCommonBinding.getRoot());

        dialogCommonBinding.tvMsgTitle.setText(title);
        dialogCommonBinding.tvMsg.setText(msg);

        // A colour of 0 keeps the layout's text colour, so a fully transparent ARGB 0 cannot be
        // chosen.
        if (msgColor != 0) {
            dialogCommonBinding.tvMsg.setTextColor(msgColor);
        }

        // An empty confirmText keeps the layout's label; after onDestroyView the field holds the
        // R.string.ok text instead.
        if (!StringUtils.isNullOrEmpty(confirmText)) {
            dialogCommonBinding.tvOk.setText(confirmText);
        }

        // An icon replaces the title: with a non-zero resource id the title view is hidden;
        // otherwise the icon is hidden and the title is shown.
        if (iconResId != 0) {
            dialogCommonBinding.ivMsgIcon.setVisibility(View.VISIBLE);
            dialogCommonBinding.tvMsgTitle.setVisibility(View.GONE);
            dialogCommonBinding.ivMsgIcon.setImageResource(iconResId);
        } else {
            dialogCommonBinding.ivMsgIcon.setVisibility(View.GONE);
            dialogCommonBinding.tvMsgTitle.setVisibility(View.VISIBLE);
        }

        if (isShowButtons) {
            dialogCommonBinding.tvCancel.setVisibility(View.VISIBLE);
            dialogCommonBinding.tvOk.setVisibility(View.VISIBLE);
            dialogCommonBinding.viewHeightLine.setVisibility(View.VISIBLE);
            dialogCommonBinding.viewWidthLine.setVisibility(View.VISIBLE);
        } else {
            dialogCommonBinding.tvCancel.setVisibility(View.GONE);
            dialogCommonBinding.tvOk.setVisibility(View.GONE);
            dialogCommonBinding.viewHeightLine.setVisibility(View.GONE);
            dialogCommonBinding.viewWidthLine.setVisibility(View.GONE);
        }

        // This second pass overrides the Cancel visibility set above. With buttons shown but
        // isShowCancel false, Cancel becomes GONE and the width line becomes INVISIBLE, so the
        // line keeps its space. With buttons hidden, it sets GONE again.
        if (isShowCancel && isShowButtons) {
            dialogCommonBinding.tvCancel.setVisibility(View.VISIBLE);
            dialogCommonBinding.viewWidthLine.setVisibility(View.VISIBLE);
        } else {
            dialogCommonBinding.tvCancel.setVisibility(View.GONE);
            dialogCommonBinding.viewWidthLine.setVisibility(View.INVISIBLE);
        }

        dialogCommonBinding.tvOk.setOnClickListener(new MsgClickListener(this, 0));
        dialogCommonBinding.tvCancel.setOnClickListener(new MsgClickListener(this, 1));
    }

    /**
     * The dialog is dismissed before the callback is read, so a null callback still closes it.
     */
    private void onConfirmed(View view) {
        dismiss();

        if (onDialogClick == null) {
            return;
        }

        onDialogClick.onConfirm();
    }

    private void onCancelled(View view) {
        dismiss();

        if (onDialogClick == null) {
            return;
        }

        onDialogClick.onCancel();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        initCommonStyle(builder);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // This also stops the back key from closing the dialog; onDestroyView turns cancelable
        // back on.
        setCancelable(false);
        //设置透明背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4F);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These resets run each time the view is destroyed, so a reused instance needs its
        // callback and options set again. isShowButtons and msgColor keep their last values.
        onDialogClick = null;
        iconResId = 0;
        isShowCancel = true;
        title = "";
        msg = "";
        // getString needs an attached Context; onDestroyView runs before the fragment detaches, so
        // the Context is still available here.
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The 35dp side padding on the decor view keeps the full-width window inset from
                // both screen edges.
                int margin = DensityUtils.dp2px(getContext(), 35);
                window.getDecorView().setPadding(margin, 0, margin, 0);
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Defaults for a fresh instance: buttons and Cancel shown, empty title and message, no icon,
     * and the layout's colour and confirm label.
     */
    private boolean isShowButtons = true;
    private boolean isShowCancel = true;
    private String title = "";
    private String msg = "";
    private int msgColor;
    private int iconResId;
    private String confirmText = "";

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public void setShowButtons(boolean showButtons) {
        isShowButtons = showButtons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setMsgColor(int msgColor) {
        this.msgColor = msgColor;
    }
}
