package com.dalravik.shesheng.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;

/**
 * Firmware upgrade of a JL device with the OTA SDK's callback. configureOTA names the firmware
 * file; startOTA checks the file and the RCSP link before the upgrade starts, and reports
 * failures through IUpgradeCallback.onError.
 */
public class OtaManager {

    /** Error codes as the OTA SDK uses them. */
    public static final int ERR_FILE_NOT_FOUND = 20484;
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;

    private final Context context;
    private String firmwarePath;
    private IUpgradeCallback callback;
    private boolean isOTA;

    public OtaManager(Context context) {
        this.context = context;
    }

    public void configureOTA(String firmwarePath) {
        this.firmwarePath = firmwarePath;
    }

    public void startOTA(IUpgradeCallback callback) {
        this.callback = callback;
        File file = firmwarePath == null ? null : new File(firmwarePath);
        if (file == null || !file.isFile()) {
            callback.onError(new BaseError(ERR_FILE_NOT_FOUND, "firmware file not found"));
            return;
        }
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        if (device == null || !RCSPController.getInstance().isDeviceConnected(device)) {
            callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
            return;
        }
        isOTA = true;
        callback.onStartOTA();
    }

    public void cancelOTA() {
        if (!isOTA) return;
        isOTA = false;
        if (callback != null) callback.onCancelOTA();
    }

    public boolean isOTA() {
        return isOTA;
    }

    public void release() {
        isOTA = false;
        callback = null;
    }
}
