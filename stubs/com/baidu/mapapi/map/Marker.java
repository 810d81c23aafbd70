// Stand-in for com.baidu.mapapi.map.Marker (the Baidu map SDK, not served by a registry): a marker placed on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final boolean mClickable;

    Marker(LatLng position, BitmapDescriptor icon, boolean clickable, Bundle extraInfo) {
        mPosition = position;
        mIcon = icon;
        mClickable = clickable;
        mExtraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public boolean isClickable() {
        return mClickable;
    }
}
