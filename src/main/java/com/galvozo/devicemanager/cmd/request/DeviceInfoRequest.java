/*
 * Builds a device-info request whose payload lists the requested info type bytes in the order they
 * were given or appended. The chained require* calls append to the same buffer.
 */
package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.io.ByteArrayOutputStream;

/**
 * Asks the device for information via CMD=0x07. The payload lists the info types wanted, one byte
 * each. simpleInfoRequest() starts an empty request that the require* calls fill.
 */
public final class DeviceInfoRequest extends Request {
    /**
     * No require* method adds this type, so it can be asked for only through the constructor's
     * list.
     */
    public static final byte INFO_FIRMWARE_VERSION = 0x01;
    public static final byte INFO_DEVICE_POWER = 0x02;
    public static final byte INFO_EQ_SETTINGS = 0x03;
    public static final byte INFO_ANC_MODE = 0x04;
    public static final byte INFO_KEY_SETTINGS = 0x05;
    public static final byte INFO_WORK_MODE = 0x06;
    public static final byte INFO_SPORT_MODE = 0x07;
    /**
     * Duplicates are kept: a type given to the constructor and added again by a require* call
     * appears twice.
     */
    private final ByteArrayOutputStream types = new ByteArrayOutputStream();

    public DeviceInfoRequest(byte... infoTypes) {
        super((byte) 0x07);
        types.write(infoTypes, 0, infoTypes.length);
    }

    public static DeviceInfoRequest simpleInfoRequest() {
        return new DeviceInfoRequest();
    }

    private DeviceInfoRequest require(byte type) {
        types.write(type);
        return this;
    }

    public DeviceInfoRequest requireDevicePower() {
        return require(INFO_DEVICE_POWER);
    }

    public DeviceInfoRequest requireEqSettings() {
        return require(INFO_EQ_SETTINGS);
    }

    public DeviceInfoRequest requireAncMode() {
        return require(INFO_ANC_MODE);
    }

    public DeviceInfoRequest requireKeySettings() {
        return require(INFO_KEY_SETTINGS);
    }

    public DeviceInfoRequest requireWorkMode() {
        return require(INFO_WORK_MODE);
    }

    public DeviceInfoRequest requireSportMode() {
        return require(INFO_SPORT_MODE);
    }

    @Override
    public byte[] getPayload() {
        // Returns a new array on each call. The command byte equals
        // DeviceCommManager.CMD_DEVICE_INFO, so the answer comes back as TLV items routed by type.
        return types.toByteArray();
    }
}
