/*
 * Settings model contract: firmware version lookup, cleanup, and a generic result callback.
 */
package com.dalravik.shesheng.model;

public interface DeviceSettingsModel {

    void onClean();

    String getFirmwareVersion();

    interface IDataCallback<T> {
        void onResult(T data);
    }
}
