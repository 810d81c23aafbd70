/*
 * Routes a click on the password retrieval screen to one of three RetrievePasswordActivity
 * handlers, chosen by the type given at construction.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

public final class RetrievePasswordClickListener implements View.OnClickListener {
   // selects which RetrievePasswordActivity handler receives the click
   public final int type;
   public final RetrievePasswordActivity activity;

   public RetrievePasswordClickListener(RetrievePasswordActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 requests a verification code, 1 submits the retrieval, and any other value,
      // negatives included, opens the code picker.
      if (which != 0) {
         if (which != 1) {
            this.activity.openCodePicker(view);
         } else {
            this.activity.submitRetrievePassword(view);
         }
      } else {
         this.activity.requestVerifyCode(view);
      }
   }
}
