// Stand-in for com.baidu.mapapi.CoordType (the Baidu map SDK, not served by a registry): the coordinate systems the map can work in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
