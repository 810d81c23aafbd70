/*
 * Reads the firmware version of the device RCSPController is currently using from
 * DeviceStatusManager.
 */
package com.dalravik.shesheng.model;

import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import app.picture.LogUtils;

public class DeviceSettingsModelImpl implements DeviceSettingsModel {
    public static final String TAG = "DeviceSettingsModelImpl";
    private final RCSPController controller;

    public DeviceSettingsModelImpl() {
        controller = RCSPController.getInstance();
    }

    @Override
    public void onClean() {
    }

    /**
     * Returns empty text when there is no device info or no version. Otherwise it returns
     * everything after the first dot, so 1.2.3 gives 2.3; a version without a dot comes back
     * whole, because indexOf returns -1.
     */
    @Override
    public String getFirmwareVersion() {
        TargetInfoResponse deviceInfo = DeviceStatusManager.getInstance().getDeviceInfo(controller.getUsingDevice());
        if (deviceInfo == null) return "";
        String version = deviceInfo.getVersionName();
        LogUtils.i(TAG, "getFirmwareVersion = " + version);
        if (version == null) return "";
        int index = version.indexOf(".");
        return version.substring(index + 1);
    }

}
