// Stand-in for com.jieli.bluetooth.bean.history.HistoryBluetoothDevice (the earbuds' Bluetooth SDK, not served by a registry): a device connected before.
package com.jieli.bluetooth.bean.history;

public class HistoryBluetoothDevice {
    private String name;
    private String address;
    private int type;
    private int pid;
    private int vid;
    private long connectedTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public long getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    @Override
    public String toString() {
        return "HistoryBluetoothDevice{" + "name=" + name + ", " + "address=" + address + ", " + "type=" + type + ", " + "pid=" + pid + ", " + "vid=" + vid + ", " + "connectedTime=" + connectedTime + "}";
    }
}
