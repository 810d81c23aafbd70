/*
 * Mutable holder of a device's address, name and connection flag, all set through setters.
 * DeviceListItem copies these three values when it is built from one.
 */
package com.selviro.ai.data;

/**
 * A device the AI module knows: its Bluetooth address and name.
 */
public class DeviceInfo {
    private String mac;
    private String deviceName;
    private boolean connected;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * False until setConnected is called.
     */
    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
