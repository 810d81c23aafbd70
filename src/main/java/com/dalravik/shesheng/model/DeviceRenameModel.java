/*
 * Declares reading and renaming the current device: names reach the registered listener, while
 * each rename's outcome goes to its own boolean callback.
 */
package com.dalravik.shesheng.model;

public interface DeviceRenameModel {
    /**
     * 获取设备名称
     */
    void getDeviceName();

    /**
     * 修改设备名称
     */
    void setDeviceName(final String newName, IDataCallback<Boolean> callback);

    void setDeviceNameListener(IDataCallback<String> deviceNameCallback);

    void onClean();

    interface IDataCallback<T> {
        void onResult(T result);
    }
}
