/*
 * Turns a pending device add or remove into a one-argument function that takes an SQLite
 * connection and calls the matching static helper on DeviceInfoDao_Impl with the stored dao and
 * entity.
 */
package com.dalravik.shesheng.database.dao;

import com.dalravik.shesheng.database.entity.DeviceInfoEntity;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class DeviceInfoCallback implements Function1 {
    public final int kind;
    public final DeviceInfoDao_Impl dao;
    public final DeviceInfoEntity entity;

    public DeviceInfoCallback(DeviceInfoDao_Impl deviceInfoDao_Impl, DeviceInfoEntity deviceInfoEntity, int i2) {
        this.kind = i2;
        this.dao = deviceInfoDao_Impl;
        this.entity = deviceInfoEntity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Only kind 0 selects the add path; every other value, not just 1, falls through to
        // removal.
        switch (this.kind) {
            case 0:
                return DeviceInfoDao_Impl.invokeAddDevice(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return DeviceInfoDao_Impl.invokeRemoveDevice(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
