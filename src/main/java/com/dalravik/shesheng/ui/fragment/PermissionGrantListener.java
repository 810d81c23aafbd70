package com.dalravik.shesheng.ui.fragment;

import android.widget.CompoundButton;

import com.dalravik.shesheng.constant.DevicePopState;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.DevicePopViewModel;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

/**
 * target's type follows its use: a DeviceListFragment$7 for id 0, a CompoundButton for any other
 * id, and a MineFragment when used as a picker listener.
 */
public final class PermissionGrantListener implements PermissionCallback, PickerDialogFragment.OnSelectedListener {
    public final int callbackId;
    public final Object target;

    public PermissionGrantListener(int callbackId, Object target) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
        switch (this.callbackId) {
            case 0:
                // target is the device-find grant handler, which opens the find screen when all are granted
                ((ed.f_2) this.target).onGranted(permissions, allGranted);
                break;
            default:
                // As the popup switch's grant handler: all granted turns the popup on and ticks the switch.
                if (allGranted) {
                    DevicePopViewModel.setDevicePopState(DevicePopState.ON);
                    ((CompoundButton) this.target).setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onSelected(int i, String str) {
        ((MineFragment) this.target).dealLanguageSwitch(i, str);
    }
}
