// Stand-in for Google Maps' CameraUpdateFactory delegate holder (set when the maps library initialises), used by
// DeviceFindGoogleActivity.
package com.bumptech.glide;

import binder.RemoteMap;

public final class c_2 {
    public static RemoteMap a;

    private c_2() {
    }
}
