/*
 * Forwards a click on a device list row to a static DeviceListAdapter handler, with the adapter,
 * the item and the clicked view. Mode 0 goes to the item-click handler, and any other mode goes to
 * the find handler.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.View;

import com.dalravik.shesheng.data.DeviceListItem;

/** Click listener for device list items; mode selects which adapter handler receives the click. */
public final class DeviceListClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceListAdapter adapter;
    public final DeviceListItem item;

    public DeviceListClickListener(DeviceListAdapter adapter, DeviceListItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Adapter and item are held from construction, so no lookup by position happens at click
        // time.
        switch (this.mode) {
            case 0:
                DeviceListAdapter.dispatchItemClick(this.adapter, this.item, view);
                return;
            default:
                DeviceListAdapter.dispatchFindClick(this.adapter, this.item, view);
                return;
        }
    }
}
