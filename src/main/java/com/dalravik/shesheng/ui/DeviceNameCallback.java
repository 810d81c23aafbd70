/*
 * Serves DeviceNameActivity both as an observer that shows the observed name and as the rename
 * model's callback that passes the rename result back.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.model.DeviceRenameModel;

public final class DeviceNameCallback implements Observer, DeviceRenameModel.IDataCallback {
   public final DeviceNameActivity activity;

   public DeviceNameCallback(DeviceNameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      this.activity.updateDeviceNameText((String) value);
   }

   @Override
   public void onResult(Object result) {
      // The rename model must report a Boolean.
      this.activity.handleRenameResult((Boolean) result);
   }
}
