/*
 * One class serves several screens through five interfaces, holding its target as a plain Object.
 * Which interface the instance is registered with decides how the target is cast. Only onChanged
 * reads the type; each other method expects one fixed target class regardless of type.
 */
package com.dalravik.shesheng.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.data.OtaInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.adapter.EqPresetListAdapter;
import com.dalravik.shesheng.ui.adapter.ProductListAdapter;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import he.a_2;

import java.util.ArrayList;
import java.util.List;

public final class MultiDispatchCallback implements OnPermissionCallback, ProductListAdapter.OnItemClickListener, Observer, a_2,
        PickerDialogFragment.OnSelectedListener {
   // selects which target handles a changed value
   public final int type;
   public final Object target;

   public MultiDispatchCallback(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * The target must be a FeedbackActivity. Context, list and callback are passed to
    * compressPictures unchanged.
    */
   @Override
   public void a(Context context, ArrayList list, xf.c_2 callback) {
      ((FeedbackActivity) this.target).compressPictures(context, list, callback);
   }

   @Override
   public void onChanged(Object value) {
      // Type 2 needs an EqPresetListAdapter target, 4 a FeedbackListActivity, and 5 a
      // FirmwareUpgradeActivity. Every other type, including 0, 1 and 3, needs a
      // ProductInfoListActivity.
      switch (this.type) {
         case 2:
            ((EqPresetListAdapter) this.target).submitList((List) value);
            break;
         case 4:
            ((FeedbackListActivity) this.target).onFeedbackListLoaded((List) value);
            break;
         // The OtaInfo value is split into its current version and upgradable version, which are
         // passed as two arguments.
         case 5:
            ((FirmwareUpgradeActivity) this.target).updateUpgradeInfoUI(((OtaInfo) value).getVersion(), ((OtaInfo) value).getUpgradableVersion());
            break;
         default:
            ((ProductInfoListActivity) this.target).updateProductList((List) value);
      }

   }

   /**
    * Registered as a product list click listener, the target must be a DeviceSelectActivity.
    */
   @Override
   public void onClick(Product product) {
      ((DeviceSelectActivity) this.target).handleProductSelected(product);
   }

   /**
    * The MAC is read from the DeviceManager singleton when the grant arrives, not when the request
    * is made.
    */
   @Override
   public void onGranted(List list, boolean allGranted) {
      // As the device-find permission request does: the find screen opens only when all are granted.
      if (allGranted) ((DeviceSettingsActivity) this.target).jumpDeviceFindActivity(DeviceManager.getInstance().getCurrentMac());
   }

   /**
    * The target must be a SettingsActivity. The picked position and its text go to the language
    * switch.
    */
   @Override
   public void onSelected(int position, String text) {
      ((SettingsActivity) this.target).dealLanguageSwitch(position, text);
   }
}
