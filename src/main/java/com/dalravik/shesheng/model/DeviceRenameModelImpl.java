/*
 * Reads and renames the current device through the RCSP controller. getDeviceName takes the name
 * from DeviceManager's current device info and pushes it to the listener stored by
 * setDeviceNameListener. If no listener has been set yet, the name is dropped. setDeviceName
 * checks the name, asks the controller to configure it on the device in use, and only on success
 * saves it locally under the device MAC.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothDevice;

import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.picture.LogUtils;
import app.picture.StringUtils;

public class DeviceRenameModelImpl implements DeviceRenameModel {
    private static final String TAG = "DeviceRenameModelImpl";
    private final RCSPController controller;
    private IDataCallback<String> deviceNameCallback;

    public DeviceRenameModelImpl() {
        controller = RCSPController.getInstance();
    }

    @Override
    public void getDeviceName() {
        DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        // With no current device, nothing is reported and the listener is not called.
        if (null == deviceInfo) return;
        notifyDeviceName(deviceInfo.getDeviceName());
    }

    @Override
    public void setDeviceName(String newName, IDataCallback<Boolean> callback) {
        if (null == callback) {
            return;
        }
        // Empty names and names over 32 bytes in the default charset (UTF-8 on Android) are
        // rejected; e.g. 11 three-byte characters make 33 bytes and fail.
        if (StringUtils.isNullOrEmpty(newName) || newName.getBytes().length > 32) {
            callback.onResult(false);
            return;
        }
        controller.configDeviceName(controller.getUsingDevice(), newName, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Integer resultState) {
                LogUtils.i(TAG, "configDeviceName onSuccess = " + resultState);
                // The caller hears of success before the name is saved locally, and the save is
                // skipped when no current device info exists.
                callback.onResult(true);
                DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
                if (null != deviceInfo) {
                    DeviceManager.getInstance().saveDeviceName(deviceInfo.getMac(), newName);
                }
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                callback.onResult(false);
            }
        });
    }

    @Override
    public void setDeviceNameListener(IDataCallback<String> deviceNameCallback) {
        this.deviceNameCallback = deviceNameCallback;
    }

    private void notifyDeviceName(String deviceName) {
        if (null == deviceNameCallback) return;
        deviceNameCallback.onResult(deviceName);
    }

    @Override
    public void onClean() {

    }
}
