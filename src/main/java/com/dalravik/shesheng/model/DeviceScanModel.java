/*
 * Declares BLE scanning that reports the device list through IDeviceListChangeCallback, plus
 * connecting by address, where IResultCallBack reports success, failure or lack of support.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.data.DeviceInfo;

import java.util.List;

public interface DeviceScanModel {
    void startBleScan(IDeviceListChangeCallback callback);

    void stopBleScan();

    void connectDevice(String address, IResultCallBack iResultCallBack);

    void setPidFilter(int pid);

    void onClean();

    interface IResultCallBack {
        void onSuccess();

        void onFail();

        void NotSupported();
    }

    interface IDeviceListChangeCallback {
        void onDeviceListChange(List<DeviceInfo> deviceList);
    }
}
