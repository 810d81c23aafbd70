package com.selviro.ai.database;

import androidx.room.RoomDatabase;

import feature.usage.CallTransDao;
import feature.usage.DeviceManager2;
import feature.usage.HomeHolder;
import feature.usage.PermissionRequest2;

/**
 * Room database over four tables. Each abstract getter returns the DAO for one of those tables.
 */
public abstract class FeatureAiDatabase extends androidx.room.r0_2 {
    public abstract HomeHolder simulInterpInfoDao();

    public abstract DeviceManager2 callTransInfoDao();

    public abstract CallTransDao recordInfoDao();

    public abstract PermissionRequest2 usageRecordDao();
}
