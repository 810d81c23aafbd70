package com.selviro.ai.database.dao;

import androidx.room.RoomDatabase;

import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.RecordInfoEntity;

import feature.usage.EntityDeleteAdapter;
import feature.usage.EntityInsertAdapter;

/**
 * The record_info DAO (Room's generated implementation). Callers cast database to RoomDatabase and
 * the adapters to their classes, as the decompiled callers inline the queries.
 */
public final class RecordInfoDao {
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteAdapter;

    public RecordInfoDao(FeatureAiDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertAdapter(db, 1);
        this.deleteAdapter = new EntityDeleteAdapter(db, 1);
    }

    /** Inserts or replaces the row; returns its id. Rolled back if the insert throws. */
    public final long insertRecord(RecordInfoEntity entity) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = ((EntityInsertAdapter) insertAdapter).insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public final long insert(RecordInfoEntity entity) {
        return insertRecord(entity);
    }
}
