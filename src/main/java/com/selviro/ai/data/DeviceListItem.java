package com.selviro.ai.data;

public class DeviceListItem {
    private String mac;
    private String deviceName;
    private boolean connected;

    /**
     * Copies the three values at construction, so later changes to the DeviceInfo do not show
     * here; a null info throws NullPointerException.
     */
    public DeviceListItem(DeviceInfo info) {
        this.mac = info.getMac();
        this.deviceName = info.getDeviceName();
        this.connected = info.isConnected();
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isConnected() {
        return connected;
    }
}
