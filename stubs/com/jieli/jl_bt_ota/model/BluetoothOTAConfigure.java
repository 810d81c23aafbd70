// Stand-in for com.jieli.jl_bt_ota.model.BluetoothOTAConfigure (the earbuds' firmware-update SDK, not served by a registry): the settings of a firmware update; here the firmware file.
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {
    private String firmwareFilePath;

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public void setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
    }
}
