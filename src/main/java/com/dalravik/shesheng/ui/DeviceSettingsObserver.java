/*
 * Forwards device state from LiveData to DeviceSettingsActivity's UI updaters. The type fixed at
 * construction picks the updater and the class the value is cast to, so each instance must observe
 * a LiveData of that value type.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;

public final class DeviceSettingsObserver implements Observer {
   // selects which DeviceSettingsActivity handler receives the value
   public final int type;
   public final DeviceSettingsActivity activity;

   public DeviceSettingsObserver(DeviceSettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int which = this.type;
      // Type 0 expects a Boolean connect state, 1 a String device name, 2 BatteryInfo, 3 AncMode,
      // 4 WorkMode, and 5 SportMode. Casting does not check null, so a null value reaches the
      // updater as null.
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  if (which != 4) {
                     if (which != 5) {
                        // Any type other than 0 to 5, negatives included, treats the value as
                        // CommonEqInfo.
                        this.activity.onEqInfoUpdate((CommonEqInfo) value);
                     } else {
                        this.activity.updateSportMode((SportMode) value);
                     }
                  } else {
                     this.activity.updateWorkMode((WorkMode) value);
                  }
               } else {
                  this.activity.updateAncModeUI((AncMode) value);
               }
            } else {
               this.activity.updateBatteryUI((BatteryInfo) value);
            }
         } else {
            this.activity.updateDeviceNameUI((String) value);
         }
      } else {
         this.activity.updateConnectStateUI((Boolean) value);
      }
   }
}
