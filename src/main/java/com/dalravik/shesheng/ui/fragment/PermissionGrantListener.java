package com.dalravik.shesheng.ui.fragment;

import android.widget.CompoundButton;

import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;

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
                DeviceListFragment$7.onPermissionResult(
                        (DeviceListFragment$7) this.target,
                        (ArrayList) permissions,
                        allGranted);
                break;
            default:
                MineFragment$1.onPermissionResult(
                        (CompoundButton) this.target,
                        (ArrayList) permissions,
                        allGranted);
                break;
        }
    }

    @Override
    public void onSelected(int i, String str) {
        ((MineFragment) this.target).dealLanguageSwitch(i, str);
    }
}
