// Stand-in for com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState (the earbuds' Bluetooth SDK, not served by a registry): whether the device may connect to two phones.
package com.jieli.bluetooth.bean.device.double_connect;

public class DoubleConnectionState {
    private boolean on;
    private String deviceName;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "DoubleConnectionState{" + "on=" + on + ", " + "deviceName=" + deviceName + "}";
    }
}
