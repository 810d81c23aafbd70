package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.data.DeviceFindInfo;

public interface DeviceFindModel {
    /**
     * Set the device find info listener
     * @param callback   callback
     */
    void setDeviceFindInfoListener(IDataCallback<DeviceFindInfo> callback);

    /** Retrieves device find information */
    void getDeviceFindInfo();

    /**
     * Sets the device ring state
     *
     * @param deviceSide  Selected device
     * @param searchState Ring status
     */
    void setDeviceFindRing(DeviceSide deviceSide, DeviceFindState searchState, IResultCallback callback);

    /** Clean up */
    void onClean();

    /**
     * data callback
     */
    interface IDataCallback<T> {
        void onResult(T data);
    }

    /**
     * result callback
     */
    interface IResultCallback{
        void onSuccess();
        void onFail();
    }

}
