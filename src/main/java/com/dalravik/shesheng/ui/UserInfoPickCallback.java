/*
 * Serves UserInfoActivity as both the image compression hook and the photo pick result callback.
 */
package com.dalravik.shesheng.ui;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public final class UserInfoPickCallback implements he.a_2, e.a_2 {
   public final UserInfoActivity activity;

   public UserInfoPickCallback(UserInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(Context context, ArrayList list, xf.c_2 callback) {
      this.activity.getLubanLaunch(context, list, callback);
   }

   @Override
   public void b(Object result) {
      // The pick result must be a Uri, or this cast fails.
      this.activity.onPhotoPicked((Uri) result);
   }
}
