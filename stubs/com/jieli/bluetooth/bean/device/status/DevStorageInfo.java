// Stand-in for com.jieli.bluetooth.bean.device.status.DevStorageInfo (the earbuds' Bluetooth SDK, not served by a registry): the storage of the device.
package com.jieli.bluetooth.bean.device.status;

public class DevStorageInfo {
    private boolean online;
    private int devHandler;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getDevHandler() {
        return devHandler;
    }

    public void setDevHandler(int devHandler) {
        this.devHandler = devHandler;
    }

    @Override
    public String toString() {
        return "DevStorageInfo{" + "online=" + online + ", " + "devHandler=" + devHandler + "}";
    }
}
