/*
 * Routes a click on the device-find screen to one of three DeviceFindActivity handlers, chosen by
 * the type given at construction.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

public final class DeviceFindClickListener implements View.OnClickListener {
   // selects which DeviceFindActivity handler receives the click
   public final int type;
   public final DeviceFindActivity activity;

   public DeviceFindClickListener(DeviceFindActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 plays, 1 handles positioning, and any other value, negatives included, handles the
      // device location.
      if (which != 0) {
         if (which != 1) {
            this.activity.handleDeviceLocationClick(view);
         } else {
            this.activity.handlePositioningClick(view);
         }
      } else {
         this.activity.handlePlayClick(view);
      }
   }
}
