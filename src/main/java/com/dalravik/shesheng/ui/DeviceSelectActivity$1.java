/*
 * Confirm handler for the scan permission prompt: on confirm it requests the missing permissions
 * and opens the scan screen for the chosen product only when all are granted; cancel does nothing.
 */
package com.dalravik.shesheng.ui;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;

import java.util.List;

import com.hjq.permissions.XXPermissions;

class DeviceSelectActivity$1 implements MsgDialogFragment.OnDialogClick {
    final Product product;

    final String[] needGrantPermission;

    final DeviceSelectActivity activity;

    public DeviceSelectActivity$1(DeviceSelectActivity activity, String[] needGrantPermission, Product product) {
        this.activity = activity;
        this.needGrantPermission = needGrantPermission;
        this.product = product;
    }

    /**
     * A partial grant does nothing and leaves the user on the product list.
     */
    void onPermissionResult(Product product, List permissions, boolean allGranted) {
        if (allGranted) {
            DeviceSelectActivity.startScan(activity, product.getProductId());
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(needGrantPermission);
        permissionRequest.request((permissions, allGranted) -> onPermissionResult(product, permissions, allGranted));
    }
}
