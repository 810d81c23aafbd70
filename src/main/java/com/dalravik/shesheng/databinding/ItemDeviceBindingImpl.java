/*
 * Concrete binding for the device row. It turns a DeviceListItem into the product image, the name,
 * the MAC text and a connected or not-connected label. Setters and invalidateAll only set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes those
 * bits, clears them and writes the views. Because the flags are snapshotted and reset first, a
 * change that arrives during a bind schedules another pass instead of being lost.
 */
package com.dalravik.shesheng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.DeviceListItem;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.picture.VersionUtil;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression, and gives each a fixed slot from
     * 5 to 12 in the mapBindings array. Slots 0 to 4 hold the root and the four views that have
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the device item changed and bit 2 means rebind everything. The mask 3 in
     * executeBindings tests both. The constructor's invalidateAll replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView4;

    static {
        sViewsWithIds.put(R.id.scl_content, 5);
        sViewsWithIds.put(R.id.srl_item, 6);
        sViewsWithIds.put(R.id.iv_find, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.ll_device, 9);
        sViewsWithIds.put(R.id.ll_device_info, 10);
        sViewsWithIds.put(R.id.llState, 11);
        sViewsWithIds.put(R.id.ll_map, 12);
    }

    public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: slot 0 for the root, 1 to 4 for bound views, 5 to 12 for the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match both sViewsWithIds and the layout. For example, slot 8 is
        // ivDelete (from R.id.iv_delete), slot 1 is ivDevice, slot 3 is tvDeviceMac and slot 2 is
        // tvDeviceName.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[7], (ConstraintLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (ShapeConstraintLayout) bindings[5], (SwipeRevealLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        // The tags that mapBindings used to locate slots 0 to 4 are cleared once those views have
        // been captured.
        this.ivDevice.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.tvDeviceMac.setTag((Object) null);
        this.tvDeviceName.setTag((Object) null);
        // Ties the root view to this binding, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Sets bit 2, so the first executeBindings fills every view.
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
        // Read once into a local, so a single pass uses one consistent item even if setDeviceInfo
        // runs at the same time.
        DeviceListItem deviceInfo = this.mDeviceInfo;
        int deviceInfoProductImageResId = 0;
        String deviceInfoGetStateConnectStringExtendIsConnected = null;
        String deviceInfoMac = null;
        boolean connected;
        // With a null item, the image id stays 0, the texts stay null and connected is false. The
        // state label therefore shows R.string.state_not connected.
        if ((dirtyFlags & 3) != 0) {
            if (deviceInfo != null) {
                deviceInfoProductImageResId = deviceInfo.getProductImageResId();
                deviceInfoMac = deviceInfo.getMac();
                deviceInfoDeviceName = deviceInfo.getDeviceName();
                connected = deviceInfo.isConnected();
            } else {
                connected = false;
            }
            // Bit 8 records the connected branch and bit 4 the not-connected branch, in the local
            // copy only.
            if ((dirtyFlags & 3) != 0) {
                if (connected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The resources come from mboundView4, the same TextView that shows the label. For
            // example, isConnected() true gives R.string.state_connected.
            deviceInfoGetStateConnectStringExtendIsConnected = this.mboundView4.getResources().getString(connected ? R.string.state_connected : R.string.state_notconnected);
        }
        if ((dirtyFlags & 3) != 0) {
            // Receives 0 when there is no item.
            this.ivDevice.setImageResource(deviceInfoProductImageResId);
            VersionUtil.setText(this.mboundView4, deviceInfoGetStateConnectStringExtendIsConnected);
            VersionUtil.setText(this.tvDeviceMac, deviceInfoMac);
            VersionUtil.setText(this.tvDeviceName, deviceInfoDeviceName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which discards other bits. Bit 2 alone still passes the
            // mask 3 test, so everything rebinds.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the device-info variable, is accepted. Any other id returns false so
        // the caller knows it was not handled. A value that is not a DeviceListItem fails the
        // cast.
        if (1 != variableId) {
            return false;
        }
        setDeviceInfo((DeviceListItem) variable);
        return true;
    }

    public void setDeviceInfo(DeviceListItem deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized (this) {
            // Only bit 1 is ORed in, so a pending bit 2 from invalidateAll survives until
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        // Notifies with the same id 1 that setVariable accepts, then schedules the deferred bind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
