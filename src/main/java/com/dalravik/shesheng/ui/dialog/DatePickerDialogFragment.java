/*
 * Shows a three-wheel date picker in an AlertDialog and reports the chosen year, month and day to
 * a registered OnSelectedListener. onCreateDialog inflates the binding and styles the picker
 * through initPickerStyle. It then wires the OK and Cancel views to static helpers that call
 * confirmDate or cancelDate. Both paths dismiss the dialog first and then notify the listener only
 * if one was set; closing the dialog by touching outside it notifies nobody.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import picker.DateValue;
import app.picture.DensityUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.DialogDatePickerBinding;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment {
    private static final String TAG = "PickerDialogFragment";

    /**
     * Static entry point for the OK click. It forwards the binding that onCreateDialog inflated,
     * so the values confirmDate reads come from the picker on screen.
     */
    public static void onOkClick(DatePickerDialogFragment datePickerDialogFragment, DialogDatePickerBinding dialogDatePickerBinding, View view) {
        datePickerDialogFragment.confirmDate(dialogDatePickerBinding, view);
    }

    public static void onCancelClick(DatePickerDialogFragment datePickerDialogFragment, View view) {
        datePickerDialogFragment.cancelDate(view);
    }

    /**
     * Sets the selectable range from 1900-01-01 up to today and applies spacing, colours and text
     * sizes. It needs an attached Context, because it calls requireContext and getContext.
     */
    private void initPickerStyle(DateWheelLayout dateWheelLayout) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives the 1-based month that DateValue
        // holds; for March, get returns 2 and month becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DateValue selectedDate = new DateValue();
        selectedDate.year = year;
        selectedDate.month = month;
        selectedDate.day = day;
        DateValue minDate = new DateValue();
        minDate.year = 1900;
        minDate.month = 1;
        minDate.day = 1;

        // Today's date is passed both as the upper bound and as the selection
        dateWheelLayout.z(minDate, selectedDate, selectedDate);

        // The same 8dp value pads e on its right, f on both sides and g on its left.
        int margin = DensityUtils.dp2px(requireContext(), 8);
        dateWheelLayout.e.setPadding(0, 0, margin, 0);
        dateWheelLayout.f.setPadding(margin, 0, margin, 0);
        dateWheelLayout.g.setPadding(margin, 0, 0, 0);

        dateWheelLayout.n(false);
        dateWheelLayout.l(true);
        dateWheelLayout.i(true);
        dateWheelLayout.j(getContext().getColor(R.color.picker_selected_item_bg_color));
        dateWheelLayout.m(DensityUtils.dp2px(getContext(), 5));
        dateWheelLayout.k(1);
        dateWheelLayout.t(3);
        dateWheelLayout.o(true);
        dateWheelLayout.p(getContext().getColor(R.color.text_color));
        dateWheelLayout.r(getContext().getColor(R.color.text_color));
        dateWheelLayout.q(DensityUtils.sp2px(getContext(), 18));
        dateWheelLayout.s(DensityUtils.sp2px(getContext(), 15));
    }

    /**
     * The dialog is dismissed before the picker is read, but the binding still holds its views, so
     * the values are those shown at the moment of the click.
     */
    private void confirmDate(DialogDatePickerBinding dialogDatePickerBinding, View view) {
        dismiss();

        if (listener == null) {
            return;
        }

        // The values are read from b, c and d in that order, and each is cast to Integer and
        // unboxed into an int parameter of onSelected.
        listener.onSelected(
                (Integer) dialogDatePickerBinding.datePicker.b.j(dialogDatePickerBinding.datePicker.b.f),
                (Integer) dialogDatePickerBinding.datePicker.c.j(dialogDatePickerBinding.datePicker.c.f),
                (Integer) dialogDatePickerBinding.datePicker.d.j(dialogDatePickerBinding.datePicker.d.f)
        );
    }

    private void cancelDate(View view) {
        dismiss();

        if (listener == null) {
            return;
        }

        listener.onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogDatePickerBinding dialogDatePickerBinding = DialogDatePickerBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(dialogDatePickerBinding.getRoot());

        initPickerStyle(dialogDatePickerBinding.datePicker);

        dialogDatePickerBinding.tvOk.setOnClickListener(v -> onOkClick(this, dialogDatePickerBinding, v));
        dialogDatePickerBinding.tvCancel.setOnClickListener(v -> onCancelClick(this, v));

        Dialog dialog = builder.create();
        // A touch outside closes the dialog without going through cancelDate, so the listener's
        // onCancel is not called in that case.
        dialog.setCanceledOnTouchOutside(true);
        //设置透明背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of 0.4 partly darkens the activity behind the dialog; 0 would leave it
        // undimmed and 1 would make it fully black.
        dialog.getWindow().setDimAmount(0.4F);
        return dialog;
    }

    private OnSelectedListener listener;

    /**
     * A null argument is ignored, so once a listener is set this method cannot clear it.
     */
    public void setSelectedListener(OnSelectedListener listener) {
        if (listener == null) {
            return;
        }

        this.listener = listener;
    }

    /**
     * onSelected gets the three picker values after OK is pressed; onCancel fires only from the
     * Cancel view.
     */
    public interface OnSelectedListener {
        void onSelected(int year, int month, int day);
        void onCancel();
    }
}
