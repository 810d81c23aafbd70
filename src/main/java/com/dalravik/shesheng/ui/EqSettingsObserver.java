/*
 * Forwards LiveData updates to EqSettingsActivity, choosing the handler and the cast from the type
 * set at construction.
 */
package com.dalravik.shesheng.ui;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.constant.CommonEqInfo;

public final class EqSettingsObserver implements Observer {
   // 0 forwards the connection state, any other value the EQ info
   public final int type;
   public final EqSettingsActivity activity;

   public EqSettingsObserver(EqSettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // The instance with type 0 must observe Boolean values. Any other type must observe
      // CommonEqInfo.
      if (this.type != 0) {
         this.activity.onEqInfoChanged((CommonEqInfo) value);
      } else {
         this.activity.onConnectStateChanged((Boolean) value);
      }
   }
}
