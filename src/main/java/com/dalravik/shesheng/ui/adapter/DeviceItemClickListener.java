/*
 * Forwards a click on a view inside a device row to a static DeviceListAdapter handler, passing
 * the adapter, row holder, item and clicked view. Mode 0 picks the find handler, and every other
 * mode picks the delete handler.
 */
package com.dalravik.shesheng.ui.adapter;

import android.view.View;

import com.dalravik.shesheng.data.DeviceListItem;

/** Click listener for views inside a device item holder; mode selects the adapter handler. */
public final class DeviceItemClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceListAdapter adapter;
    public final DeviceListAdapter.DeviceItemViewHolder holder;
    public final DeviceListItem item;

    public DeviceItemClickListener(DeviceListAdapter adapter, DeviceListAdapter.DeviceItemViewHolder holder, DeviceListItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0, not only 1, falls through to the delete handler.
        switch (this.mode) {
            case 0:
                DeviceListAdapter.dispatchHolderFindClick(this.adapter, this.holder, this.item, view);
                return;
            default:
                DeviceListAdapter.dispatchHolderDeleteClick(this.adapter, this.holder, this.item, view);
                return;
        }
    }
}
