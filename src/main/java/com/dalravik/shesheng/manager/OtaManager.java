package com.dalravik.shesheng.manager;

import android.content.Context;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

/**
 * Firmware upgrade of a JL device with the OTA SDK: configureOTA names the firmware file, and the
 * SDK's startOTA hands it to the device, reporting to IUpgradeCallback (cancelOTA, isOTA and
 * release are the SDK's too).
 */
public class OtaManager extends BluetoothOTAManager {

    public OtaManager(Context context) {
        super(context);
    }

    public void configureOTA(String firmwarePath) {
        getBluetoothOption().setFirmwareFilePath(firmwarePath);
    }
}
