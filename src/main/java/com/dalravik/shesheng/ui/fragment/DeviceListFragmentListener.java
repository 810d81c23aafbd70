/*
 * Routes device-list LiveData values and long presses to DeviceListFragment, with callbackId
 * choosing which value type onChanged expects.
 */
package com.dalravik.shesheng.ui.fragment;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.ui.adapter.DeviceListAdapter;

import java.util.List;

public final class DeviceListFragmentListener implements DeviceListAdapter.OnItemLongClickListener, Observer<Object> {
    public final int callbackId;
    public final DeviceListFragment fragment;


    public DeviceListFragmentListener(DeviceListFragment deviceListFragment, int i) {
        this.callbackId = i;
        this.fragment = deviceListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Id 1 expects a list and id 2 a Boolean connection state. Id 0 and any unknown id expect
        // a DevicePopInfo for the device dialog.
        switch (this.callbackId) {
            default:
                this.fragment.showDeviceDialog((DevicePopInfo) obj);
                break;
            case 1:
                this.fragment.showDeviceList((List) obj);
                break;
            case 2:
                // A null emission throws NullPointerException on unboxing.
                this.fragment.updateConnectStateUI(((Boolean) obj).booleanValue());
                break;
        }
    }

    @Override
    public void onLongClick(DeviceListItem deviceListItem) {
        this.fragment.longClickDevice(deviceListItem);
    }
}
