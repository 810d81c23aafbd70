package com.dalravik.shesheng.ui;

import android.view.View;

public final class UserInfoClickListener implements View.OnClickListener {
   // selects which UserInfoActivity handler receives the click
   public final int type;
   public final UserInfoActivity activity;

   public UserInfoClickListener(UserInfoActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * 0 opens the avatar, 1 the nickname editor, 5 the delete-account dialog, and any other value
    * the logout dialog. Types 2, 3 and 4 open the phone, email and password change screens
    * (openChangePhone, openChangeEmail, openChangePassword).
    */
   @Override
   public final void onClick(View view) {
      int which = this.type;
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  if (which != 4) {
                     if (which != 5) {
                        this.activity.showLogoutDialog(view);
                     } else {
                        this.activity.showDeleteAccountDialog(view);
                     }
                  } else {
                     this.activity.openChangePassword(view);
                  }
               } else {
                  this.activity.openChangeEmail(view);
               }
            } else {
               this.activity.openChangePhone(view);
            }
         } else {
            this.activity.showNicknameEditor(view);
         }
      } else {
         this.activity.onAvatarClick(view);
      }
   }
}
