// Stand-in for com.jieli.bluetooth.bean.device.DevBroadcastMsg (the earbuds' Bluetooth SDK, not served by a registry): the battery levels the earbuds broadcast.
package com.jieli.bluetooth.bean.device;

public class DevBroadcastMsg {
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean chargingBinCharging;

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public void setLeftDeviceQuantity(int leftDeviceQuantity) {
        this.leftDeviceQuantity = leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public void setRightDeviceQuantity(int rightDeviceQuantity) {
        this.rightDeviceQuantity = rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public void setChargingBinQuantity(int chargingBinQuantity) {
        this.chargingBinQuantity = chargingBinQuantity;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public boolean isChargingBinCharging() {
        return chargingBinCharging;
    }

    public void setChargingBinCharging(boolean chargingBinCharging) {
        this.chargingBinCharging = chargingBinCharging;
    }

    @Override
    public String toString() {
        return "DevBroadcastMsg{" + "leftDeviceQuantity=" + leftDeviceQuantity + ", " + "rightDeviceQuantity=" + rightDeviceQuantity + ", " + "chargingBinQuantity=" + chargingBinQuantity + ", " + "leftCharging=" + leftCharging + ", " + "rightCharging=" + rightCharging + ", " + "chargingBinCharging=" + chargingBinCharging + "}";
    }
}
