/*
 * Shows a single-column wheel picker in a centred dialog, with an optional title and an optional
 * tip line. Callers set the data, title, default position, descriptions and listener before the
 * dialog is created, because onCreateDialog reads those fields once while building the view. The
 * OnOptionSelectedListener given to the wheel only rewrites the tip for each index it receives.
 * The selection listener is called only from the OK button, after dismiss(). Cancel and touches
 * outside close the dialog with no callback.
 */
package com.dalravik.shesheng.ui.dialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.picture.DensityUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.DialogPickerBinding;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;

import java.util.List;

public class PickerDialogFragment extends DialogFragment {
    private static final String TAG = "PickerDialogFragment";
    /**
     * Stays null until setData gets a non-null list, and while null the data call in
     * onCreateDialog is skipped.
     */
    private List<?> data;
    /**
     * Indexed in step with the wheel, so it needs an entry at defaultPosition and at every index
     * the option listener can report.
     */
    private List<?> desc;
    /**
     * Starts empty, which leaves the title view GONE.
     */
    private String title = "";
    /**
     * Zero unless set, and used both for the wheel's starting value and for the first tip shown.
     */
    private int defaultPosition;
    private OnSelectedListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogPickerBinding binding = DialogPickerBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(binding.getRoot());
        binding.tvTitle.setText(title);
        // 是否隐藏标题
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        initPickerStyle(binding.wheelOption);
        // 设置数据
        if (data != null) {
            binding.wheelOption.u(data);
        }
        // 设置默认值
        binding.wheelOption.b.k(defaultPosition);
        // 设置描述信息
        if (desc != null) {
            binding.tvTips.setVisibility(View.VISIBLE);
            // The first tip is taken at the same index as the default, so a defaultPosition of 2
            // shows desc.get(2).
            binding.tvTips.setText(desc.get(defaultPosition).toString());
        } else {
            binding.tvTips.setVisibility(View.GONE);
        }
        // desc is read when the callback runs, not captured now, and this callback changes only
        // the tip text.
        binding.wheelOption.v((OnOptionSelectedListener) (index, item) -> {
            if (desc != null) {
                binding.tvTips.setText(desc.get(index).toString());
            }
        });

        // The binding is captured so confirmSelection can read the wheel when OK is tapped.
        binding.tvOk.setOnClickListener(v -> confirmSelection(binding, v));
        binding.tvCancel.setOnClickListener(this::dismissOnCancel);
        AlertDialog dialog = builder.create();
        // An outside touch dismisses without reaching confirmSelection, so the listener is not
        // told.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the layout draw its own shape, and 0.4 sets
            // how dark the screen behind becomes.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.4f);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // By onStart the dialog window exists, so it is resized here to wrap its content,
                // centred, with 46dp of padding on each side of the decor view.
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置左右 padding
                int padding = DensityUtils.dp2px(getContext(), 46);
                window.getDecorView().setPadding(padding, 0, padding, 0);
                window.setAttributes(params);
            }
        }
    }

    /**
     * Colours come from app resources, and sizes in dp or sp are converted to pixels for the
     * current context before they reach the wheel.
     */
    private void initPickerStyle(BaseWheelLayout wheelOption) {
        wheelOption.n(false);
        wheelOption.l(true);
        wheelOption.i(true);
        wheelOption.j(getContext().getColor(R.color.picker_selected_item_bg_color));
        wheelOption.k(1);
        wheelOption.m(DensityUtils.dp2px(getContext(), 5));
        wheelOption.t(3);
        wheelOption.o(false);
        wheelOption.p(getContext().getColor(R.color.text_color));
        wheelOption.r(getContext().getColor(R.color.text_color));
        wheelOption.q(DensityUtils.sp2px(getContext(), 17));
        wheelOption.s(DensityUtils.sp2px(getContext(), 15));
    }

    /**
     * A null argument is ignored, so any list set earlier is kept.
     */
    public void setData(List<String> data) {
        if (data == null) {
            return;
        }
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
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

    /**
     * A null argument is ignored, and a non-null list makes the tip line visible.
     */
    public void setDesc(List<?> desc) {
        if (desc == null) {
            return;
        }
        this.desc = desc;
    }

    public interface OnSelectedListener {
        void onSelected(int position, String value);
    }

    /**
     * Dismisses first, then reports the int in b.f together with b.j of it cast to String. A
     * non-String result throws ClassCastException.
     */
    public void confirmSelection(DialogPickerBinding binding, View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        int index = binding.wheelOption.b.f;
        listener.onSelected(index, (String) binding.wheelOption.b.j(index));
    }

    public void dismissOnCancel(View view) {
        dismiss();
    }

}
