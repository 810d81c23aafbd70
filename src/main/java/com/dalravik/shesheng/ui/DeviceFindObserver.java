/*
 * Forwards LiveData updates to DeviceFindActivity. The type fixed at construction selects one of
 * five handlers and the class the value is cast to, so an instance must observe a LiveData whose
 * values match that type.
 */
package com.dalravik.shesheng.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.data.DeviceInfo;

public final class DeviceFindObserver implements Observer {
   // selects which DeviceFindActivity handler receives the value
   public final int type;
   public final DeviceFindActivity activity;

   public DeviceFindObserver(DeviceFindActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int which = this.type;
      // Type 0 expects DeviceInfo, 1 DeviceFindInfo, 2 a Pair user location, 3 a Float direction,
      // and any other value a Boolean online flag. For example, type 3 with a Boolean value throws
      // ClassCastException.
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  this.activity.handleDeviceOnline((Boolean) value);
               } else {
                  this.activity.handleDirectionChanged((Float) value);
               }
            } else {
               this.activity.handleUserLocation((Pair) value);
            }
         } else {
            this.activity.dealDeviceFindInfo((DeviceFindInfo) value);
         }
      } else {
         this.activity.updateDeviceInfo((DeviceInfo) value);
      }
   }
}
