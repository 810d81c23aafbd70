// Stand-in for com.baidu.mapapi.map.BaiduMap (the Baidu map SDK, not served by a registry): the map controller: keeps overlays, the map status, the user's location and the marker listener (there is no map engine drawing them).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMarkerClickListener mMarkerClickListener;

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) {
            return added;
        }
        for (OverlayOptions option : options) {
            if (option != null) {
                added.add(option.getOverlay());
            }
        }
        mOverlays.addAll(added);
        return added;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mRemoved = true;
        }
        mOverlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /** Ignored while the location layer is off, as the SDK does. */
    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) {
            mMyLocationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return mMyLocationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** Moves the map; a status without a centre keeps the old centre. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.mStatus == null) {
            return;
        }
        MapStatus status = update.mStatus;
        mMapStatus = new MapStatus(status.target != null ? status.target : mMapStatus.target, status.zoom);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /** A tap on marker: the listener decides; a marker that is not clickable is not reported. */
    boolean performMarkerClick(Marker marker) {
        if (marker == null || !marker.isClickable() || mMarkerClickListener == null) {
            return false;
        }
        return mMarkerClickListener.onMarkerClick(marker);
    }
}
