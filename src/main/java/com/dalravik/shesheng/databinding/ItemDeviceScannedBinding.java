/*
 * Connects the scanned-device row layout R.layout.item_device_scanned to a DeviceListItem through
 * data binding. The abstract base holds the image, MAC and name views and the mDeviceInfo
 * variable. A generated subclass supplies setDeviceInfo and the code that fills the views. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and casts the result. The overloads without a component pass null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.DeviceListItem;

/**
 * Exposes only the three views that the item data fills.
 */
public abstract class ItemDeviceScannedBinding extends ViewDataBinding {
    public final ImageView ivDevice;
    public final TextView tvDeviceMac;
    public final TextView tvDeviceName;
    /**
     * Null until setDeviceInfo is called. The subclass reads it on its next rebind.
     */
    protected DeviceListItem mDeviceInfo;

    public abstract void setDeviceInfo(DeviceListItem deviceListItem);

    /**
     * The subclass passes the views already found in the mapped bindings array.
     */
    public ItemDeviceScannedBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivDevice, TextView tvDeviceMac, TextView tvDeviceName) {
        super(bindingComponent, view, localFieldCount);
        this.ivDevice = ivDevice;
        this.tvDeviceMac = tvDeviceMac;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Forwards the parent, the attach flag and the component unchanged to inflateInternal.
     */
    @Deprecated
    public static ItemDeviceScannedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ItemDeviceScannedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device_scanned, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static ItemDeviceScannedBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemDeviceScannedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device_scanned, (ViewGroup) null, false, component);
    }

    /**
     * Delegates with a null component.
     */
    public static ItemDeviceScannedBinding bind(View view) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ItemDeviceScannedBinding bind(View view, Object component) {
        return (ItemDeviceScannedBinding) ViewDataBinding.bind(component, view, R.layout.item_device_scanned);
    }

    public static ItemDeviceScannedBinding inflate(LayoutInflater layoutInflater) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Equivalent to the four-argument inflate with a null component.
     */
    public static ItemDeviceScannedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * Returns the last item set, or null.
     */
    public DeviceListItem getDeviceInfo() {
        return this.mDeviceInfo;
    }
}
