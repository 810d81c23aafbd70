// Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory (the Baidu map SDK, not served by a registry): makes marker images.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** null for a null bitmap, as the SDK gives. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
