// Stand-in for com.baidu.mapapi.map.Overlay (the Baidu map SDK, not served by a registry): a thing drawn on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    Bundle mExtraInfo;
    boolean mRemoved;

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public boolean isRemoved() {
        return mRemoved;
    }
}
