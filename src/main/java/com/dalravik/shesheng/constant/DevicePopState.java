package com.dalravik.shesheng.constant;

/**
 * Whether the nearby-device popup is switched on.
 */
public enum DevicePopState {
    ON,
    OFF
}
