/*
 * Routes a click on the phone-change screen to one of three EditPhoneActivity handlers, chosen by
 * the type given at construction.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

public final class EditPhoneClickListener implements View.OnClickListener {
   // selects which EditPhoneActivity handler receives the click
   public final int type;
   public final EditPhoneActivity activity;

   public EditPhoneClickListener(EditPhoneActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 changes the phone, 1 sends the verification code, and any other value, negatives
      // included, shows the code picker.
      if (which != 0) {
         if (which != 1) {
            this.activity.handleShowCodePicker(view);
         } else {
            this.activity.handleSendVerifyCode(view);
         }
      } else {
         this.activity.handleChangePhone(view);
      }
   }
}
