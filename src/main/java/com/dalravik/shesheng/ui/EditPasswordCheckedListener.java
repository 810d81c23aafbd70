/*
 * Passes a password-preview toggle to EditPasswordActivity, with the button and its new checked
 * state unchanged. The type decides whether the old or the new field is handled.
 */
package com.dalravik.shesheng.ui;

import android.widget.CompoundButton;

public final class EditPasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
   // 0 toggles the old password field, any other value the new one
   public final int type;
   public final EditPasswordActivity activity;

   public EditPasswordCheckedListener(EditPasswordActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int which = this.type;
      if (which != 0) {
         this.activity.handleNewPasswordPreview(button, checked);
      } else {
         this.activity.handleOldPasswordPreview(button, checked);
      }
   }
}
