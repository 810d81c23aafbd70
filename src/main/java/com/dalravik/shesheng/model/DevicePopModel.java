package com.dalravik.shesheng.model;

import com.dalravik.shesheng.data.DevicePopInfo;

/**
 * 设备弹窗的Model
 */
public interface DevicePopModel {

    /**
     * Generic single-value callback through which device pop-up info updates are delivered.
     */
    interface IDataCallback<T> {

        void onResult(T data);
    }

    /**
     * Outcome callback for connectDevice, with no payload on success or failure.
     */
    interface IResultCallBack{

        void onSuccess();

        void onFail();
    }

    /**
     * 把MAC加入到黑名单中
     *
     * @param mac  Mac地址
     * @param time 时间戳
     */
    void addDeviceToBlock(String mac, long time);


    /**
     * 连结设备
     *
     * @param mac 设备的mac地址
     */
    void connectDevice(String mac,IResultCallBack callBack);

    /**
     * 清空所有监听器
     */
    void onClean();

    /**
     * 注册设备弹出窗口的数据更新监听器
     */
    void setDevicePopInfoListener(IDataCallback<DevicePopInfo> devicePopInfoListener);

    /**
     * 开始扫描设备
     */
    void startScan();

    /**
     * 停止扫描设备
     */
    void stopScan();


}
