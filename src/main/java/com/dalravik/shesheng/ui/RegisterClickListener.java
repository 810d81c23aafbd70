/*
 * Routes a click on the registration screen to one of three RegisterActivity handlers, chosen by
 * the type given at construction.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
   // selects which RegisterActivity handler receives the click
   public final int type;
   public final RegisterActivity activity;

   public RegisterClickListener(RegisterActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 requests a verification code, 1 submits the registration, and any other value,
      // negatives included, opens the area code picker.
      if (which != 0) {
         if (which != 1) {
            this.activity.handleAreaCodeClick(view);
         } else {
            this.activity.handleRegisterClick(view);
         }
      } else {
         this.activity.handleGetVcodeClick(view);
      }
   }
}
