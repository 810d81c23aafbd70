/*
 * Routes clicks on the device settings screen to one of eleven DeviceSettingsActivity handlers.
 * The type chosen at construction decides which handler runs.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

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
      // Type 0 is tested before the switch and calls onGameOffClick. Types 1 to 10 follow the
      // cases; for example, 9 calls onGameOnClick and 5 onAncClick.
      if (which != 0) {
         switch (which) {
            case 1:
               this.activity.onKeySettingClick(view);
               break;
            case 2:
               this.activity.onDeviceFindClick(view);
               break;
            case 3:
               this.activity.onFirmwareClick(view);
               break;
            case 4:
               this.activity.onEqSettingsClick(view);
               break;
            case 5:
               this.activity.onAncClick(view);
               break;
            case 6:
               this.activity.onAncOffClick(view);
               break;
            case 7:
               this.activity.onAncAdjustClick(view);
               break;
            case 8:
               this.activity.onWorkModeClick(view);
               break;
            case 9:
               this.activity.onGameOnClick(view);
               break;
            case 10:
               this.activity.onMusicModeClick(view);
               break;
            // Every type above 10, and every negative type, lands here and calls onGameModeClick,
            // so 11 and 500 behave the same.
            default:
               this.activity.onGameModeClick(view);
         }
      } else {
         this.activity.onGameOffClick(view);
      }
   }
}
