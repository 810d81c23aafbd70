/*
 * Forwards a touch event on a web view to a static handler on ShopWebActivity or WebActivity,
 * chosen by the type fixed at construction. It returns that handler's result.
 */
package com.dalravik.shesheng.ui;

import android.view.MotionEvent;
import android.view.View;

public final class WebTouchListener implements View.OnTouchListener {
   // 0 forwards to ShopWebActivity, any other value to WebActivity
   public final int type;

   public WebTouchListener(int type) {
      this.type = type;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      // The returned flag decides whether the event counts as consumed; WebActivity's handler
      // always returns false, so the WebView also processes it.
      if (this.type != 0) {
         handled = WebActivity.handleWebTouch(view, event);
      } else {
         handled = ShopWebActivity.handleWebViewTouch(view, event);
      }

      return handled;
   }
}
