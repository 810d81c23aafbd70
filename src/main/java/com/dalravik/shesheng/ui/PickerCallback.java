package com.dalravik.shesheng.ui;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The interface this instance is handed to decides the casts. As OnPermissionCallback, target and option must be
 * ProductPermissionRequest and Product; as a picker listener, KeySettingActivity and UiAction.
 */
public final class PickerCallback implements OnPermissionCallback, PickerDialogFragment.OnSelectedListener {
   public final Enum option;
   public final Object target;

   public PickerCallback(Object target, Enum option) {
      this.target = target;
      this.option = option;
   }

   @Override
   public void onGranted(List list, boolean allGranted) {
      ((DeviceSelectActivity$1) this.target).onPermissionResult((Product) this.option, (ArrayList) list, allGranted);
   }

   @Override
   public void onSelected(int position, String text) {
      ((KeySettingActivity) this.target).onFunctionPicked((UiAction) this.option, position);
   }
}
