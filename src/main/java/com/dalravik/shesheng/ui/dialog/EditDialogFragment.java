/*
 * Shows a single-field text editor in an AlertDialog and hands the typed text to an OnDialogClick
 * callback. The setters for title, hint and previous text must be called before onCreateDialog,
 * which copies each non-empty value into the layout. OK dismisses the dialog and passes the
 * field's text to onConfirm; Cancel dismisses it and calls onCancel. A touch outside does not
 * close it.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.picture.StringUtils;

import com.dalravik.shesheng.databinding.DialogCommonEditBinding;

public class EditDialogFragment extends DialogFragment {

    public static void onConfirmClick(EditDialogFragment editDialogFragment, DialogCommonEditBinding dialogCommonEditBinding, View view) {
        editDialogFragment.confirmEdit(dialogCommonEditBinding, view);
    }

    public static void onCancelClick(EditDialogFragment editDialogFragment, View view) {
        editDialogFragment.cancelEdit(view);
    }

    private void confirmEdit(DialogCommonEditBinding dialogCommonEditBinding, View view) {
        dismiss();

        if (onDialogClick == null) {
            return;
        }

        // The text is read after dismiss, but the binding still holds the view, so this is what
        // the field contained at the moment of the click.
        onDialogClick.onConfirm(dialogCommonEditBinding.tvMsg.getText().toString());
    }

    private void cancelEdit(View view) {
        dismiss();

        if (onDialogClick == null) {
            return;
        }

        onDialogClick.onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        DialogCommonEditBinding dialogCommonEditBinding = DialogCommonEditBinding.inflate(requireActivity().getLayoutInflater());

        // Each value from a setter is applied only when isNullOrEmpty does not report it blank;
        // otherwise the layout's own text or hint stays.
        if (!StringUtils.isNullOrEmpty(lastEditText)) {
            dialogCommonEditBinding.tvMsg.setText(lastEditText);
        }
        if (!StringUtils.isNullOrEmpty(title)) {
            dialogCommonEditBinding.tvMsgTitle.setText(title);
        }
        if (!StringUtils.isNullOrEmpty(hintText)) {
            dialogCommonEditBinding.tvMsg.setHint(hintText);
        }

        builder.setView(dialogCommonEditBinding.getRoot());

        // Caps the field at 20 characters. The filter is added after the prefill, so it governs
        // what the user types from here on.
        dialogCommonEditBinding.tvMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        dialogCommonEditBinding.tvOk.setOnClickListener(v -> onConfirmClick(this, dialogCommonEditBinding, v));
        dialogCommonEditBinding.tvCancel.setOnClickListener(v -> onCancelClick(this, v));

        Dialog dialog = builder.create();
        // A stray touch outside cannot close this dialog. The back key still can, because
        // cancelable is left unchanged, and in that case no callback fires.
        dialog.setCanceledOnTouchOutside(false);
        //设置透明背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4F);
        return dialog;
    }

    private String title;
    public void setTitle(String title) {
        this.title = title;
    }

    private String hintText;
    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    private String lastEditText;
    public void setLastEditText(String lastEditText) {
        this.lastEditText = lastEditText;
    }

    private OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    /**
     * onConfirm receives the field text, which may be empty; onCancel fires only from the Cancel
     * view.
     */
    public interface OnDialogClick {
        void onConfirm(String editMsg);
        void onCancel();
    }
}
