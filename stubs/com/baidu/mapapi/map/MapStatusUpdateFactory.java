// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory (the Baidu map SDK, not served by a registry): makes map status changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status == null ? null : new MapStatusUpdate(status);
    }
}
