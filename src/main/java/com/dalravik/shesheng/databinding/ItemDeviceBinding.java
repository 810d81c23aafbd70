/*
 * Connects the device list row layout R.layout.item_device to a DeviceListItem through Android
 * data binding. This abstract base holds the row's child views, which a subclass hands to the
 * constructor, and the mDeviceInfo variable. The subclass supplies setDeviceInfo and the code that
 * copies item data into the views. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_device and casts the result. The overloads without a
 * component pass a null component.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.DeviceListItem;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Callers use the generated subclass through this type. The public view fields are final and are
 * fixed once the constructor runs.
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
    public final ImageView ivDelete;
    public final ImageView ivDevice;
    public final ImageView ivFind;
    public final ConstraintLayout llDevice;
    public final LinearLayout llDeviceInfo;
    public final LinearLayout llMap;
    public final LinearLayout llState;
    public final ShapeConstraintLayout sclContent;
    public final SwipeRevealLayout srlItem;
    public final TextView tvDeviceMac;
    public final TextView tvDeviceName;
    /**
     * Stays null until setDeviceInfo is called. The subclass reads it when it rebinds.
     */
    protected DeviceListItem mDeviceInfo;

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind, so the views
     * change on a later pass rather than in this call.
     */
    public abstract void setDeviceInfo(DeviceListItem deviceListItem);

    /**
     * localFieldCount is the number of observable fields this binding watches. The view arguments
     * arrive already found and cast by the subclass.
     */
    public ItemDeviceBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivDelete, ImageView ivDevice, ImageView ivFind, ConstraintLayout llDevice, LinearLayout llDeviceInfo, LinearLayout llMap, LinearLayout llState, ShapeConstraintLayout sclContent, SwipeRevealLayout srlItem, TextView tvDeviceMac, TextView tvDeviceName) {
        super(bindingComponent, view, localFieldCount);
        this.ivDelete = ivDelete;
        this.ivDevice = ivDevice;
        this.ivFind = ivFind;
        this.llDevice = llDevice;
        this.llDeviceInfo = llDeviceInfo;
        this.llMap = llMap;
        this.llState = llState;
        this.sclContent = sclContent;
        this.srlItem = srlItem;
        this.tvDeviceMac = tvDeviceMac;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Lets the caller choose the parent and whether to attach, and passes the component straight
     * through to inflateInternal.
     */
    @Deprecated
    public static ItemDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no layout params
     * from a parent.
     */
    @Deprecated
    public static ItemDeviceBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device, (ViewGroup) null, false, component);
    }

    public static ItemDeviceBinding bind(View view) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        // Delegates with a null component.
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ItemDeviceBinding bind(View view, Object component) {
        return (ItemDeviceBinding) ViewDataBinding.bind(component, view, R.layout.item_device);
    }

    /**
     * Same as the two-argument inflate with a null component: no parent, not attached.
     */
    public static ItemDeviceBinding inflate(LayoutInflater layoutInflater) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Same path as the four-argument inflate, with a null component.
     */
    public static ItemDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Forces the binder mapper to be loaded.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * Returns whatever setDeviceInfo last stored, or null.
     */
    public DeviceListItem getDeviceInfo() {
        return this.mDeviceInfo;
    }
}
