// Stand-in for com.jieli.bluetooth.bean.response.TargetInfoResponse (the earbuds' Bluetooth SDK, not served by a registry): the device information the earbuds report on connection.
package com.jieli.bluetooth.bean.response;

public class TargetInfoResponse {
    private String name;
    private String versionName;
    private int versionCode;
    private int phoneStatus;
    private int vid;
    private int pid;
    private String edrAddr;
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public void setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "TargetInfoResponse{" + "name=" + name + ", " + "versionName=" + versionName + ", " + "versionCode=" + versionCode + ", " + "phoneStatus=" + phoneStatus + ", " + "vid=" + vid + ", " + "pid=" + pid + ", " + "edrAddr=" + edrAddr + ", " + "quantity=" + quantity + "}";
    }
}
