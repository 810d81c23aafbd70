/*
 * Declares adding, removing, looking up by mac and listing DeviceInfoEntity records, implemented
 * by DeviceInfoDao_Impl.
 */
package com.dalravik.shesheng.database.dao;

import com.dalravik.shesheng.database.entity.DeviceInfoEntity;

import java.util.List;

public interface DeviceInfoDao {

    void addDevice(DeviceInfoEntity entity);

    void removeDevice(DeviceInfoEntity entity);

    DeviceInfoEntity getDeviceInfo(String mac);

    List<DeviceInfoEntity> getDeviceInfoList();
}
