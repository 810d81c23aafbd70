/*
 * Shows a bottom-anchored, full-width dialog that lists map apps. Picking one passes the stored
 * coordinates and that app's package name to MapUtil.jumpMapApp, then dismisses the dialog. The
 * four open methods differ only in the package name, and all of them pass CoordType.BD09. The
 * coordinates come from setLatitudeAndLongitude and stay at 0.0 if it is never called.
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

import com.dalravik.shesheng.databinding.DialogChooseMapBinding;
import com.dalravik.shesheng.util.MapUtil;

public class MapSelectDialogFragment extends DialogFragment {
    private static final String TAG = "MapSelectDialogFragment";

    public static void jumpBaiduMap(MapSelectDialogFragment mapSelectDialogFragment, View view) {
        mapSelectDialogFragment.openBaiduMap(view);
    }

    public static void jumpTencentMap(MapSelectDialogFragment mapSelectDialogFragment, View view) {
        mapSelectDialogFragment.openTencentMap(view);
    }

    public static void onCancelClick(MapSelectDialogFragment mapSelectDialogFragment, View view) {
        mapSelectDialogFragment.cancel(view);
    }

    public static void jumpAmap(MapSelectDialogFragment mapSelectDialogFragment, View view) {
        mapSelectDialogFragment.openAmap(view);
    }

    public static void jumpGoogleMap(MapSelectDialogFragment mapSelectDialogFragment, View view) {
        mapSelectDialogFragment.openGoogleMap(view);
    }

    /**
     * Cancel only closes the dialog; nothing is reported back to any caller.
     */
    private void cancel(View view) {
        dismiss();
    }

    private void openAmap(View view) {
        // jumpMapApp receives longitude before latitude, the reverse of the setter's order. Its
        // context comes from getContext, which is null once the fragment is detached.
        MapUtil.jumpMapApp(getContext(), "com.autonavi.minimap", longitude, latitude, MapUtil.CoordType.BD09);
        dismiss();
    }

    private void openBaiduMap(View view) {
        MapUtil.jumpMapApp(getContext(), "com.baidu.BaiduMap", longitude, latitude, MapUtil.CoordType.BD09);
        dismiss();
    }

    private void openTencentMap(View view) {
        MapUtil.jumpMapApp(getContext(), "com.tencent.map", longitude, latitude, MapUtil.CoordType.BD09);
        dismiss();
    }

    private void openGoogleMap(View view) {
        MapUtil.jumpMapApp(getContext(), "com.google.android.apps.maps", longitude, latitude, MapUtil.CoordType.BD09);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogChooseMapBinding dialogChooseMapBinding = DialogChooseMapBinding.inflate(requireActivity().getLayoutInflater());

        dialogChooseMapBinding.tvCancel.setOnClickListener(new MapSelectClickListener(this, 0));
        dialogChooseMapBinding.tvAmap.setOnClickListener(new MapSelectClickListener(this, 1));
        dialogChooseMapBinding.tvBaiduMap.setOnClickListener(new MapSelectClickListener(this, 2));
        dialogChooseMapBinding.tvTencentMap.setOnClickListener(new MapSelectClickListener(this, 3));
        dialogChooseMapBinding.tvGoogleMap.setOnClickListener(new MapSelectClickListener(this, 4));

        builder.setView(dialogChooseMapBinding.getRoot());

        // No background is set here; the transparent background is applied in onStart along with
        // the layout.
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.4F);
        return dialog;
    }

    /**
     * Every start reapplies the transparent background, bottom gravity, full width and content
     * height. It returns early if the dialog or its window is absent.
     */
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
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    /**
     * Both values default to 0.0 until setLatitudeAndLongitude is called, and they must be set
     * before a map option is chosen.
     */
    private double latitude;
    private double longitude;
    public void setLatitudeAndLongitude(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
