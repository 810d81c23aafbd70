/*
 * Click listener with two modes set by constructor: the chat-adapter mode keeps only the adapter
 * and drops the list item, and the camera mode flips the scan activity's torch on each click.
 */
package app.chat.adapter;

import android.view.View;

import app.camera.CameraHandle;
import app.scan.CameraScanController;

import com.king.camera.scan.BaseCameraScanActivity;
import com.selviro.ai.data.SimulInterpListItem;

/** 合并：同传列表项点击与扫码手电筒切换。 */
public final class ScanTorchClickListener implements View.OnClickListener {
   /** 0: 同传列表项（无操作）；1: 切换闪光灯。 */
   public final int mode;
   public final Object target;

   public ScanTorchClickListener(final ChatAdapter adapter, final SimulInterpListItem listItem) {
      this.mode = 0;
      this.target = adapter;
   }

   public ScanTorchClickListener(final BaseCameraScanActivity activity) {
      this.mode = 1;
      this.target = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0 -> ((ChatAdapter)this.target).getClass();
         default -> {
            BaseCameraScanActivity activity = (BaseCameraScanActivity)this.target;
            CameraScanController cameraScan = activity.d;
            if (cameraScan != null) {
               // Toggles from the controller's current state: with the torch off, enable becomes
               // true, the torch is turned on when a flash unit is available, and the flashlight
               // view is marked selected. With no controller the click does nothing.
               boolean oldValue = cameraScan.isTorchEnabled();
               CameraScanController scan = activity.d;
               boolean enable = !oldValue;
               CameraHandle camera = scan.camera;
               // 仅在设备有闪光灯时切换
               if (camera != null && camera.cameraImpl.cameraInfo.flashUnit.isAvailable()) {
                  scan.camera.cameraImpl.cameraControl.enableTorch(enable);
               }
               View flashlightView = activity.c;
               if (flashlightView != null) {
                  flashlightView.setSelected(enable);
               }
            }
         }
      }
   }
}
