// Stand-in for com.jieli.bluetooth.bean.base.ErrorCode (the earbuds' Bluetooth SDK, not served by a registry): the error codes the stand-in reports.
package com.jieli.bluetooth.bean.base;

public final class ErrorCode {
    public static final int ERR_COMMON = 1;
    public static final int ERR_STATUS = 2;
    /** A command was given while no device is connected. */
    public static final int SUB_ERR_DEVICE_NOT_CONNECTED = 0x1003;
    /** The phone's Bluetooth adapter is missing or off. */
    public static final int SUB_ERR_BLE_NOT_ENABLED = 0x1001;
    /** The device answered with a bad status. */
    public static final int SUB_ERR_RESPONSE_BAD_STATUS = 0x3008;

    private ErrorCode() {
    }

    /** The error every command gets while no device is connected. */
    public static BaseError notConnected(int opCode) {
        BaseError error = new BaseError(SUB_ERR_DEVICE_NOT_CONNECTED, "Device is not connected");
        error.setOpCode(opCode);
        return error;
    }

    /** The error of a request the device refused. */
    public static BaseError badStatus(int opCode) {
        BaseError error = new BaseError(SUB_ERR_RESPONSE_BAD_STATUS, "Device response a bad status");
        error.setOpCode(opCode);
        return error;
    }
}
