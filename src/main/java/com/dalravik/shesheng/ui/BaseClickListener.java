/*
 * Routes a click to one handler on one of six activity classes, chosen by the type fixed at
 * construction. The stored BaseActivity is cast to the screen that type expects only when the
 * click happens, so each type must be paired with that screen's instance.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

import com.dalravik.shesheng.ui.base.BaseActivity;

public final class BaseClickListener implements View.OnClickListener {
   // selects which activity handler receives the click
   public final int type;
   public final BaseActivity activity;

   public BaseClickListener(BaseActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 goes to DeviceFindGoogleActivity positioning, 1 to DeviceNameActivity saving, 2 to
      // EditPasswordActivity, 3 to EqSettingsActivity reset, 4 to FirmwareUpgradeActivity upgrade,
      // and any other value to ShopWebActivity back.
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  if (which != 4) {
                     ((ShopWebActivity) this.activity).onBackClick(view);
                  } else {
                     ((FirmwareUpgradeActivity) this.activity).upgradeClick(view);
                  }
               } else {
                  ((EqSettingsActivity) this.activity).onResetClick(view);
               }
            } else {
               ((EditPasswordActivity) this.activity).handleChangePasswordClick(view);
            }
         } else {
            ((DeviceNameActivity) this.activity).saveDeviceName(view);
         }
      } else {
         ((DeviceFindGoogleActivity) this.activity).onPositioningClick(view);
      }
   }
}
