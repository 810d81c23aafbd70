package com.selviro.ai.database.dao;

import androidx.room.RoomDatabase;

import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.CallTransInfoEntity;

import feature.usage.EntityDeleteAdapter;
import feature.usage.EntityInsertAdapter;

/**
 * The call_trans_info DAO. The field names (payload = database, holder = insert adapter, source =
 * delete adapter) are the ones the decompiled callers read.
 */
public final class CallTransInfoDao {
    public final Object payload;
    public final Object holder;
    public final Object source;

    public CallTransInfoDao(FeatureAiDatabase db) {
        this.payload = db;
        this.holder = new EntityInsertAdapter(db, 0);
        this.source = new EntityDeleteAdapter(db, 0);
    }

    /** Inserts or replaces the row; returns its id. Rolled back if the insert throws. */
    public final long insertCallTrans(CallTransInfoEntity entity) {
        RoomDatabase db = (RoomDatabase) payload;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = ((EntityInsertAdapter) holder).insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
