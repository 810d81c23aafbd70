/*
 * Concrete binding for the scanned-device row. It copies the item's product image, MAC and name
 * into three views. Setters and invalidateAll mark bits in mDirtyFlags under the lock and request
 * a rebind. executeBindings snapshots and clears the bits, then writes the views once per pass.
 */
package com.dalravik.shesheng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalravik.shesheng.data.DeviceListItem;

import app.picture.VersionUtil;

public class ItemDeviceScannedBindingImpl extends ItemDeviceScannedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding holds carries a binding expression, so no id-only view
     * needs a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * Kept only so its binding tag can be cleared. Nothing else reads it.
     */
    private final LinearLayout mboundView0;

    public ItemDeviceScannedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root LinearLayout and 1 to 3 for the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemDeviceScannedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, slot 3 the MAC text and slot 2 the name text. This order must match
        // the layout's binding tags.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.ivDevice.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tvDeviceMac.setTag((Object) null);
        this.tvDeviceName.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String deviceInfoDeviceName = null;
        DeviceListItem deviceInfo = this.mDeviceInfo;
        String deviceInfoMac = null;
        int deviceInfoProductImageResId = 0;
        // With a null item the image id stays 0 and both texts stay null, which blanks the row.
        if ((dirtyFlags & 3) != 0 && deviceInfo != null) {
            deviceInfoProductImageResId = deviceInfo.getProductImageResId();
            deviceInfoMac = deviceInfo.getMac();
            deviceInfoDeviceName = deviceInfo.getDeviceName();
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivDevice.setImageResource(deviceInfoProductImageResId);
            VersionUtil.setText(this.tvDeviceMac, deviceInfoMac);
            VersionUtil.setText(this.tvDeviceName, deviceInfoDeviceName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, which the mask 3 test in executeBindings treats as
            // "rebind all".
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 1, the device-info variable. Any other id returns false.
        if (1 != variableId) {
            return false;
        }
        setDeviceInfo((DeviceListItem) variable);
        return true;
    }

    public void setDeviceInfo(DeviceListItem deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized (this) {
            // ORs bit 1 in, so a pending full rebind (bit 2) is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
