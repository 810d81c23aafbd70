package com.dalravik.shesheng.ui;

import android.view.View;

/**
 * Each DeviceSettingsActivity control gets its own instance; type selects the control.
 */
public final class DeviceSettingsClickListener implements View.OnClickListener {
   // selects which DeviceSettingsActivity handler receives the click
   public final int type;
   public final DeviceSettingsActivity activity;

   public DeviceSettingsClickListener(DeviceSettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Only 0 is handled outside the switch; 1 to 10 map to the cases below.
      if (which != 0) {
         switch (which) {
            case 1:
               DeviceSettingsActivity.forwardKeySettingClick(this.activity, view);
               break;
            case 2:
               DeviceSettingsActivity.forwardDeviceFindClick(this.activity, view);
               break;
            case 3:
               DeviceSettingsActivity.forwardFirmwareClick(this.activity, view);
               break;
            case 4:
               DeviceSettingsActivity.forwardEqSettingsClick(this.activity, view);
               break;
            case 5:
               DeviceSettingsActivity.forwardAncClick(this.activity, view);
               break;
            case 6:
               DeviceSettingsActivity.forwardAncOffClick(this.activity, view);
               break;
            case 7:
               DeviceSettingsActivity.forwardAncAdjustClick(this.activity, view);
               break;
            case 8:
               DeviceSettingsActivity.forwardWorkModeClick(this.activity, view);
               break;
            case 9:
               DeviceSettingsActivity.forwardGameOnClick(this.activity, view);
               break;
            case 10:
               DeviceSettingsActivity.forwardMusicModeClick(this.activity, view);
               break;
            // Negative values and anything above 10 land here, in forwardGameModeClick, not
            // forwardGameOnClick.
            default:
               DeviceSettingsActivity.forwardGameModeClick(this.activity, view);
         }
      } else {
         DeviceSettingsActivity.forwardGameOffClick(this.activity, view);
      }
   }
}
