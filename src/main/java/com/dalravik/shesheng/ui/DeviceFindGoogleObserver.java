/*
 * Forwards LiveData updates to DeviceFindGoogleActivity. The type set at construction picks both
 * the handler and the cast applied to the value, so each instance must observe a LiveData of the
 * matching value type.
 */
package com.dalravik.shesheng.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.data.DeviceInfo;

public final class DeviceFindGoogleObserver implements Observer {
   // selects which DeviceFindGoogleActivity handler receives the value
   public final int type;
   public final DeviceFindGoogleActivity activity;

   public DeviceFindGoogleObserver(DeviceFindGoogleActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int which = this.type;
      // Type 0 expects DeviceInfo, 1 DeviceFindInfo, 2 a Pair for the user location, and any other
      // value a Float heading. A value of the wrong class throws ClassCastException.
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               this.activity.onHeadingChanged((Float) value);
            } else {
               this.activity.onUserLocationUpdated((Pair) value);
            }
         } else {
            this.activity.dealDeviceFindInfo((DeviceFindInfo) value);
         }
      } else {
         this.activity.updateDeviceInfo((DeviceInfo) value);
      }
   }
}
