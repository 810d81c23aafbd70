/*
 * Shows a bottom-anchored dialog for one device, with its name and product image, and closes the
 * dialog by itself after a timeout if the user does nothing. show posts a DismissTask to a
 * main-looper Handler after dismissTime milliseconds. dismiss and onCancel both remove that task,
 * so a button press, the back key or a touch outside stops the timer. The Cancel and Connect
 * buttons dismiss and then report through OnDialogClick, and the timer reports through overTime;
 * closing by a touch outside reports nothing. setDevicePopInfo must be called before the dialog is
 * created, because initData reads it only in onCreateDialog.
 */
package com.dalravik.shesheng.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.picture.DensityUtils;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.databinding.DialogDeviceBinding;

import logging.AppLogger;

public class DeviceDialogFragment extends DialogFragment {
    private DevicePopInfo devicePopInfo;

    /**
     * Created with the fragment on the main looper, so it is ready before the first show.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is used for every post, so removeCallbacks with it always reaches the
     * pending task.
     */
    private final DismissTask dismissTask = new DismissTask();

    public static void onCancelClick(DeviceDialogFragment deviceDialogFragment, View view) {
        deviceDialogFragment.cancelDialog(view);
    }

    public static void onConnectClick(DeviceDialogFragment deviceDialogFragment, View view) {
        deviceDialogFragment.connectDevice(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initData(DialogDeviceBinding dialogDeviceBinding) {
        // Without a DevicePopInfo, the name and image keep the layout's defaults, and the
        // callbacks receive null.
        if (devicePopInfo != null) {
            dialogDeviceBinding.tvDevName.setText(devicePopInfo.getDeviceInfo().getDeviceName());

            Product product = devicePopInfo.getProduct();
            dialogDeviceBinding.ivDevice.setImageResource(product.getProductImage());
        }
    }

    /**
     * dismiss runs first and also removes the pending timeout, so overTime cannot fire after a
     * Cancel press.
     */
    private void cancelDialog(View view) {
        dismiss();

        if (onDialogClick != null) {
            onDialogClick.onCancel(devicePopInfo);
        }
    }

    /**
     * As with Cancel, dismissing first clears the timer before onClickConnect is reported.
     */
    private void connectDevice(View view) {
        dismiss();

        if (onDialogClick != null) {
            onDialogClick.onClickConnect(devicePopInfo);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogDeviceBinding dialogDeviceBinding = DialogDeviceBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(dialogDeviceBinding.getRoot());

        dialogDeviceBinding.tvCancel.setOnClickListener(new DeviceClickListener(this, 0));
        dialogDeviceBinding.llConnect.setOnClickListener(new DeviceClickListener(this, 1));

        initData(dialogDeviceBinding);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        //设置透明背景
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.4F);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Gravity is set again in onStart, which also sets the width and height.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (handler == null) handler = new Handler();
    }

    @Override
    public void onStart() {
        // By this point the dialog has been created, so getDialog returns it, and the full-width,
        // content-height layout is applied on every start.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Sets the decor view's left and right padding to zero so that the MATCH_PARENT
                // width is not inset.
                int margin = DensityUtils.dp2px(getContext(), 0);
                window.getDecorView().setPadding(margin, 0, margin, 0);
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the timeout so that any close made through dismiss, including the one from
        // DismissTask itself, leaves no task pending.
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Touches outside and the back key arrive here rather than through dismiss, so the timer
        // has to be removed here as well.
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);

        // The timer is armed only when the handler exists and dismissTime is
        // non-zero. Clearing it first leaves a single pending task across repeated show calls.
        if (handler != null && dismissTime != 0) {
            handler.removeCallbacks(dismissTask);
            handler.postDelayed(dismissTask, dismissTime);
        }
    }

    public void setDevicePopInfo(DevicePopInfo devicePopInfo) {
        this.devicePopInfo = devicePopInfo;
    }

    private OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void onCancel(DevicePopInfo devicePopInfo);
        void onClickConnect(DevicePopInfo devicePopInfo);
        void overTime(DevicePopInfo devicePopInfo);
    }

    /**
     * The timeout is in milliseconds. The default of 15000 closes the dialog after 15 seconds, and
     * 0 turns the timer off.
     */
    private long dismissTime = 15000;

    /**
     * The new value takes effect at the next show, because the delay is read only there.
     */
    public void setDismissTime(long dismissTime) {
        this.dismissTime = dismissTime;
    }

    // Closes the dialog automatically once dismissTime has passed
    public class DismissTask implements Runnable {

        @Override
        public void run() {
            // The task dismisses the dialog first and then reports overTime with the current
            // DevicePopInfo, which is null if none was set.
            AppLogger.log("关闭弹窗");
            dismiss();
            if (onDialogClick != null) {
                onDialogClick.overTime(devicePopInfo);
            }
        }
    }
}
