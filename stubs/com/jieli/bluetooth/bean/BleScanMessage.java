// Stand-in for com.jieli.bluetooth.bean.BleScanMessage (the earbuds' Bluetooth SDK, not served by a registry): what a BLE advertisement of an earbud carries.
package com.jieli.bluetooth.bean;

public class BleScanMessage {
    private String name;
    private int pid;
    private int vid;
    private int uid;
    private int rssi;
    private String edrAddr;
    private byte[] rawData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public void setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public String toString() {
        return "BleScanMessage{" + "name=" + name + ", " + "pid=" + pid + ", " + "vid=" + vid + ", " + "uid=" + uid + ", " + "rssi=" + rssi + ", " + "edrAddr=" + edrAddr + ", " + "rawData=" + rawData + "}";
    }
}
