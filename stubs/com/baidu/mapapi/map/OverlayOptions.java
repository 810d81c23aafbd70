// Stand-in for com.baidu.mapapi.map.OverlayOptions (the Baidu map SDK, not served by a registry): the description of a thing to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
