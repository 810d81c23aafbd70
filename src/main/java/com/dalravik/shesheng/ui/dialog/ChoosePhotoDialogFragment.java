/*
 * Bottom-anchored dialog offering camera, gallery or cancel. onCreateDialog wires the three rows
 * of the inflated layout to handlers that dismiss first and then notify the optional
 * IPhotoCallBack. onStart then restyles the window as a full-width sheet sized to its content on a
 * transparent background.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dalravik.shesheng.databinding.DialogChoosePhotoBinding;

public class ChoosePhotoDialogFragment extends DialogFragment {
    private static final String TAG = "ChoosePhotoDialogFragment";

    public interface IPhotoCallBack {
        void onClickCamera();

        void onClickPhotos();
    }

    /**
     * May stay null, in which case every choice just closes the dialog.
     */
    private IPhotoCallBack callBack;

    void cancelSelection(@SuppressWarnings("unused") View v) {
        dismiss();
    }

    void chooseCamera(@SuppressWarnings("unused") View v) {
        // The dialog is dismissed before the callback runs, so whatever the callback opens is not
        // covered by this sheet.
        dismiss();
        if (callBack != null) {
            callBack.onClickCamera();
        }
    }

    void choosePhotos(@SuppressWarnings("unused") View v) {
        dismiss();
        if (callBack != null) {
            callBack.onClickPhotos();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        DialogChoosePhotoBinding binding = DialogChoosePhotoBinding.inflate(requireActivity().getLayoutInflater());
        binding.tvCancel.setOnClickListener(this::cancelSelection);
        // tvPhoto leads to the camera path and tvChoosePhoto to the gallery path.
        binding.tvPhoto.setOnClickListener(this::chooseCamera);
        binding.tvChoosePhoto.setOnClickListener(this::choosePhotos);

        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Dim amount runs from 0 (no dimming) to 1 (black); 0.4 gives a light shade behind the
        // sheet.
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start. Both null checks skip the restyling when no dialog or
        // window exists yet.
        if (getDialog() == null) {
            return;
        }

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }

        // The transparent window background lets the layout's own background form the visible
        // edges.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 全屏宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        dialogWindow.setAttributes(lp);
    }

    public void setCallBack(IPhotoCallBack callBack) {
        this.callBack = callBack;
    }

}
