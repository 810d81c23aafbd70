package com.dalravik.shesheng.data;

public class DeviceMarker {
}
