package com.galvozo.devicemanager.models;

import java.util.Arrays;

/**
 * The EQ the device reports: its mode byte and the gain of each band.
 */
public class RemoteEqSetting {
    private final byte mode;
    private final float[] gains;

    public RemoteEqSetting(byte mode, float[] gains) {
        this.mode = mode;
        this.gains = gains;
    }

    public byte getMode() {
        return mode;
    }

    public float[] getGains() {
        return gains;
    }

    @Override
    public String toString() {
        return "RemoteEqSetting{mode=" + mode + ", gains=" + Arrays.toString(gains) + '}';
    }
}
