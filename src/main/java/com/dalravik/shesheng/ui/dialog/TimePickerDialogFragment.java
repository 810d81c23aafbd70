/*
 * Shows a time wheel layout in a centred dialog and reports hour, minute and second when OK is
 * tapped. initPickerStyle runs before the dialog is built: it sets the three label views to one
 * string resource, calls setRange, calls w again, and then applies colours and sizes.
 * onConfirmClick dismisses first and then reads the values out of b, c and d. When v() is true it
 * folds the hour into 1 to 12, and when field o is 0 or 2 it reports the second as 0. Cancel
 * reports onCancel, while an outside touch only dismisses.
 */
package com.dalravik.shesheng.ui.dialog;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.picture.DensityUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.DialogTimePickerBinding;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePickerDialogFragment extends DialogFragment {
    private static final String TAG = "TimePickerDialogFragment";
    /**
     * Optional; both button handlers return early when it is null.
     */
    private OnSelectedListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogTimePickerBinding binding = DialogTimePickerBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(binding.getRoot());
        initPickerStyle(binding.timePicker);
        binding.tvOk.setOnClickListener(v -> onConfirmClick(binding, v));
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        AlertDialog dialog = builder.create();
        // An outside touch closes the dialog without calling onCancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is full width with 46dp of decor padding on each side, centred.
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置左右 padding
                int padding = DensityUtils.dp2px(getContext(), 46);
                window.getDecorView().setPadding(padding, 0, padding, 0);
                window.setAttributes(params);
            }
        }
    }

    /**
     * Builds two TimeEntity values through the static a and passes them, with null, to w.
     */
    private void setRange(TimeWheelLayout timeWheelLayout) {
        TimeEntity start = TimeEntity.a(0, 1, 0);
        TimeEntity end = TimeEntity.a(23, 59, 0);
        timeWheelLayout.w(start, end, null);
    }

    private void initPickerStyle(TimeWheelLayout timePicker) {
        String hourLabel = getString(R.string.empty);
        String minuteLabel = getString(R.string.empty);
        String secondLabel = getString(R.string.empty);
        timePicker.e.setText(hourLabel);
        timePicker.f.setText(minuteLabel);
        timePicker.g.setText(secondLabel);
        // Converting 0dp gives 0px, which is applied left and right on e and on the left only on
        // f.
        int leftMargin = DensityUtils.dp2px(requireContext(), 0);
        setRange(timePicker);
        // This second w call passes the layout's own fields i and j with a new TimeEntity, after
        // setRange has made its own w call.
        timePicker.w(timePicker.i, timePicker.j, new TimeEntity());
        timePicker.e.setPadding(leftMargin, 0, leftMargin, 0);
        timePicker.f.setPadding(leftMargin, 0, 0, 0);
        timePicker.n(false);
        timePicker.l(true);
        timePicker.i(true);
        timePicker.j(getContext().getColor(R.color.trans));

        timePicker.m(DensityUtils.dp2px(getContext(), 5));
        timePicker.k(1);
        timePicker.t(3);
        timePicker.o(true);
        timePicker.p(getContext().getColor(R.color.text_color));
        timePicker.r(getContext().getColor(R.color.text_color));
        timePicker.q(DensityUtils.sp2px(getContext(), 18));
        timePicker.s(DensityUtils.sp2px(getContext(), 15));
    }

    /**
     * A null argument is ignored, so any listener set earlier is kept.
     */
    public void setSelectedListener(OnSelectedListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int hour, int minute, int second);

        void onCancel();
    }

    /**
     * Dismisses before reading, and the binding captured in onCreateDialog still holds the views.
     */
    public void onConfirmClick(DialogTimePickerBinding binding, View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        // The hour is the value b.j returns for b.f, unboxed to int. The minute and second below
        // follow the same pattern on c and d.
        int hour = (int) binding.timePicker.b.j(binding.timePicker.b.f);
        // When v() is true, the hour is folded: 0 becomes 24 and then 12, 13 becomes 1, and 1 to
        // 12 stay as they are.
        if (binding.timePicker.v()) {
            if (hour == 0) {
                hour = 24;
            }
            if (hour > 12) {
                hour -= 12;
            }
        }
        int minute = (int) binding.timePicker.c.j(binding.timePicker.c.f);
        // 模式 0 和 2 不显示秒
        int second = binding.timePicker.o == 2 || binding.timePicker.o == 0 ? 0 : (int) binding.timePicker.d.j(binding.timePicker.d.f);
        listener.onSelected(hour, minute, second);
    }

    /**
     * Unlike an outside touch, Cancel also calls onCancel after dismissing.
     */
    public void onCancelClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }
}
