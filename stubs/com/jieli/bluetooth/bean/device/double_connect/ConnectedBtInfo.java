// Stand-in for com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo (the earbuds' Bluetooth SDK, not served by a registry): the phones the device is connected to.
package com.jieli.bluetooth.bean.device.double_connect;

public class ConnectedBtInfo {
    private java.util.List<String> devices;

    public java.util.List<String> getDevices() {
        return devices;
    }

    public void setDevices(java.util.List<String> devices) {
        this.devices = devices;
    }

    @Override
    public String toString() {
        return "ConnectedBtInfo{" + "devices=" + devices + "}";
    }
}
