// Stand-in for com.jieli.bluetooth.bean.device.status.BatteryInfo (the earbuds' Bluetooth SDK, not served by a registry): the battery level of the device.
package com.jieli.bluetooth.bean.device.status;

public class BatteryInfo {
    private int battery;
    private boolean charging;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" + "battery=" + battery + ", " + "charging=" + charging + "}";
    }
}
