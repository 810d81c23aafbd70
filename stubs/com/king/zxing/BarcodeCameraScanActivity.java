// Stand-in for com.king.zxing.BarcodeCameraScanActivity (the jenly1314 zxing-lite library, not served by a registry): a scanning screen for barcodes (see BaseCameraScanActivity).
package com.king.zxing;

import com.king.camera.scan.BaseCameraScanActivity;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity {
}
