// Stand-in for com.jieli.bluetooth.bean.response.ADVInfoResponse (the earbuds' Bluetooth SDK, not served by a registry): the settings and battery levels the earbuds report.
package com.jieli.bluetooth.bean.response;

public class ADVInfoResponse {
    private int pid;
    private int vid;
    private String deviceName;
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private int workModel;
    private int micChannel;
    private java.util.List<KeySettings> keySettingsList;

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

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

    public int getWorkModel() {
        return workModel;
    }

    public void setWorkModel(int workModel) {
        this.workModel = workModel;
    }

    public int getMicChannel() {
        return micChannel;
    }

    public void setMicChannel(int micChannel) {
        this.micChannel = micChannel;
    }

    public java.util.List<KeySettings> getKeySettingsList() {
        return keySettingsList;
    }

    public void setKeySettingsList(java.util.List<KeySettings> keySettingsList) {
        this.keySettingsList = keySettingsList;
    }

    @Override
    public String toString() {
        return "ADVInfoResponse{" + "pid=" + pid + ", " + "vid=" + vid + ", " + "deviceName=" + deviceName + ", " + "leftDeviceQuantity=" + leftDeviceQuantity + ", " + "rightDeviceQuantity=" + rightDeviceQuantity + ", " + "chargingBinQuantity=" + chargingBinQuantity + ", " + "workModel=" + workModel + ", " + "micChannel=" + micChannel + ", " + "keySettingsList=" + keySettingsList + "}";
    }

    /** One key binding: which earbud key (keyNum), which gesture (action), what it does (function). */
    public static class KeySettings {
        private int keyNum;
        private int action;
        private int function;

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getFunction() {
            return function;
        }

        public void setFunction(int function) {
            this.function = function;
        }

        @Override
        public String toString() {
            return "KeySettings{keyNum=" + keyNum + ", action=" + action + ", function=" + function + "}";
        }
    }
}
