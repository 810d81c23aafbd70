// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (the Baidu map SDK, not served by a registry): a change of where the map looks.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
