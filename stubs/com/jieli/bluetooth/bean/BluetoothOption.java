// Stand-in for com.jieli.bluetooth.bean.BluetoothOption (the earbuds' Bluetooth SDK, not served by a registry): how the SDK connects (BLE or SPP, reconnect, scan filter).
package com.jieli.bluetooth.bean;

public class BluetoothOption {
    public static final int PREFER_BLE = 0;
    public static final int PREFER_SPP = 1;

    private int priority = PREFER_BLE;
    private boolean reconnect = true;
    private boolean useMultiDevice;
    private boolean useDeviceAuth = true;
    private int timeoutMs = 30000;
    private String scanFilterData;

    /** BLE first, reconnect on, one device at a time. */
    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public int getPriority() {
        return priority;
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public BluetoothOption setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
        return this;
    }

    public boolean isUseMultiDevice() {
        return useMultiDevice;
    }

    public BluetoothOption setUseMultiDevice(boolean useMultiDevice) {
        this.useMultiDevice = useMultiDevice;
        return this;
    }

    public boolean isUseDeviceAuth() {
        return useDeviceAuth;
    }

    /** Whether a connection starts with the device authentication handshake. */
    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public BluetoothOption setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public String getScanFilterData() {
        return scanFilterData;
    }

    public BluetoothOption setScanFilterData(String scanFilterData) {
        this.scanFilterData = scanFilterData;
        return this;
    }
}
