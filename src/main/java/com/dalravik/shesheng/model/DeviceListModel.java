package com.dalravik.shesheng.model;

import com.dalravik.shesheng.data.DeviceInfo;

import java.util.List;

public interface DeviceListModel {

    /**
     *  Get the device list
     */
    void getDeviceInfoList(IDeviceListCallBack callBack);

    /**
     *  Device connection
     */
    void connectDevice(String macAddress, IConnectCallBack callBack);

    /**
     *  Unbind the device
     */
    void deleteDevice(String macAddress);

    /**
     * Set the connection change listener
     */
    void setConnectStatusListener(IDataCallback<Boolean> callback);

    /**
     *  Clean up
     */
    void onClean();

    /**
     *  Device connection callback
     */
    interface IConnectCallBack {
        void onSuccess();
        void onFail();
    }

    /**
     *  Data change callback
     */
    interface IDataCallback<T> {
        void onResult(T data);
    }

    /**
     *  Device list changes the callback
     */
    interface IDeviceListCallBack {
        void onResult(List<DeviceInfo> deviceList);
    }
}
