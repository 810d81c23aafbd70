package com.dalravik.shesheng.constant;

/**
 * Which part of a stored device changed.
 */
public enum DeviceInfoType {
    NAME,
    LOCATION
}
