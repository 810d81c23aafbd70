/*
 * One object serves DeviceAddActivity both as the scan list's item click listener and as a
 * LiveData observer. Observed values go to updateDeviceList and clicked items to
 * clickScannedDevice.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.ui.adapter.DeviceScanListAdapter;

import java.util.List;

public final class DeviceAddListener implements DeviceScanListAdapter.OnItemClickListener, Observer {
   public final DeviceAddActivity activity;

   public DeviceAddListener(DeviceAddActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      // The observed LiveData must carry a List, or this cast fails.
      this.activity.updateDeviceList((List) value);
   }

   @Override
   public void onClick(DeviceListItem item) {
      this.activity.clickScannedDevice(item);
   }
}
