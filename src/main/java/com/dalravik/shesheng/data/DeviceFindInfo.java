package com.dalravik.shesheng.data;

import com.dalravik.shesheng.constant.protocol.DeviceFindState;

/**
 * The ring state of both earbuds, as the device reports it: byte 0 left, byte 1 right.
 */
public class DeviceFindInfo {
    private DeviceFindState leftState;
    private DeviceFindState rightState;

    public DeviceFindInfo(byte[] data) {
        this.leftState = data != null && data.length > 0 ? DeviceFindState.valueOf(data[0]) : DeviceFindState.NORMAL;
        this.rightState = data != null && data.length > 1 ? DeviceFindState.valueOf(data[1]) : DeviceFindState.NORMAL;
    }

    public DeviceFindState getLeftState() {
        return leftState;
    }

    public DeviceFindState getRightState() {
        return rightState;
    }
}
