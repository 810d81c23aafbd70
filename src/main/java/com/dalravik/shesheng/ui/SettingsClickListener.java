/*
 * Routes a click on the settings screen to one of five SettingsActivity handlers, chosen by the
 * type fixed at construction.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
   // selects which SettingsActivity handler receives the click
   public final int type;
   public final SettingsActivity activity;

   public SettingsClickListener(SettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int which = this.type;
      // Type 0 opens account management, 1 the user agreement, 2 the privacy policy, and 3 the
      // language picker. Any other value, negatives included, logs out; for example, 4 and -1 both
      // call onLogoutClick.
      if (which != 0) {
         if (which != 1) {
            if (which != 2) {
               if (which != 3) {
                  this.activity.onLogoutClick(view);
               } else {
                  this.activity.onLanguageClick(view);
               }
            } else {
               this.activity.onPrivacyPolicyClick(view);
            }
         } else {
            this.activity.onUserAgreementClick(view);
         }
      } else {
         this.activity.onAccountManagementClick(view);
      }
   }
}
