package com.dalravik.shesheng.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * The EqInfoDao_Impl read of one saved EQ (device tag and custom index) on the connection it is
 * given. Only kind 0 exists.
 */
public final class EqInfoReadTask implements Function1<SQLiteConnection, Object> {
    private final String deviceTag;
    private final int customIndex;
    private final int kind;

    public EqInfoReadTask(String deviceTag, int customIndex, int kind) {
        this.deviceTag = deviceTag;
        this.customIndex = customIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        try {
            return EqInfoDao_Impl.invokeGetEqInfo(deviceTag, customIndex, connection);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
