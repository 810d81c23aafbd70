/*
 * A function that receives a SQLiteConnection and runs one write for a fixed entity through
 * EqInfoDao_Impl's static helpers, returning their result unchanged.
 */
package com.dalravik.shesheng.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.dalravik.shesheng.database.entity.EqInfoEntity;

import kotlin.jvm.functions.Function1;

/**
 * One EqInfoDao_Impl write run on the connection it is given: kind 0 inserts, any other kind
 * deletes.
 */
public final class EqInfoWriteTask implements Function1<SQLiteConnection, Object> {
    /**
     * The DAO instance that the static helpers need, passed to them together with the entity.
     */
    private final EqInfoDao_Impl dao;
    private final EqInfoEntity entity;
    private final int kind;

    public EqInfoWriteTask(EqInfoDao_Impl dao, EqInfoEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Only 0 selects the insert; 1, 2 or a negative value all lead to the delete.
        if (kind == 0) {
            return EqInfoDao_Impl.invokeAddEqInfo(dao, entity, connection);
        }
        return EqInfoDao_Impl.invokeRemoveEqInfo(dao, entity, connection);
    }
}
