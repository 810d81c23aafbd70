/*
 * Routes a compound button's checked change to one of three activity handlers, chosen by the type
 * fixed at construction. The activity is stored as BaseActivity and cast to the concrete screen
 * only when a change arrives.
 */
package com.dalravik.shesheng.ui;

import android.widget.CompoundButton;

import com.dalravik.shesheng.ui.base.BaseActivity;

public final class ActivityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   // selects which activity handler receives the change
   public final int type;
   public final BaseActivity activity;

   public ActivityCheckedChangeListener(BaseActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int which = this.type;
      // Type 0 needs a DeviceFindGoogleActivity, 1 a RegisterActivity, and any other value,
      // negatives included, a RetrievePasswordActivity. A mismatched pair throws
      // ClassCastException on the first change.
      if (which != 0) {
         if (which != 1) {
            ((RetrievePasswordActivity) this.activity).togglePasswordVisibility(button, checked);
         } else {
            ((RegisterActivity) this.activity).handlePasswordPreviewChanged(button, checked);
         }
      } else {
         ((DeviceFindGoogleActivity) this.activity).onRingSwitchToggled(button, checked);
      }
   }
}
