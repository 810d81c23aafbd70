package com.dalravik.shesheng.ui;

import android.view.View;

public final class AccountManageClickListener implements View.OnClickListener {
   // selects which AccountManageActivity handler receives the click
   public final int type;
   public final AccountManageActivity activity;

   public AccountManageClickListener(AccountManageActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * 0 goes to account deletion, 1 to the phone number handler, and every other value, negatives included,
    * to change password.
    */
   @Override
   public final void onClick(View view) {
      int which = this.type;
      if (which != 0) {
         if (which != 1) {
            this.activity.onChangePasswordClick(view);
         } else {
            this.activity.onPhoneNumberClick(view);
         }
      } else {
         this.activity.onDeleteAccountClick(view);
      }
   }
}
