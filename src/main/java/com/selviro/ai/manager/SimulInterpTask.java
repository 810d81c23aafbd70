/*
 * Runs one Room operation on the simul_interp_info table for a single id and reports the outcome
 * through a callback, following the same load and delete pattern as the record tasks. Loads copy
 * each column of the first matching row into a new entity by hand; deletes wrap the DAO's delete
 * adapter in an explicit transaction. Because owner and callback are held as Object, a wrong
 * pairing surfaces only when run() casts them.
 */
package com.selviro.ai.manager;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;



import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.viewmodel.MultiResultCallback;


import feature.usage.EntityDeleteAdapter;
import com.selviro.ai.database.dao.SimulInterpInfoDao;

import com.selviro.ai.model.ResultCallback;

import java.util.concurrent.CopyOnWriteArraySet;


/**
 * owner and callback are cast per kind. Kind 0 needs a RecordManager and a MultiResultCallback.
 * Kind 1 needs a RecordManager and an ActionCallback. Any other kind throws.
 */
public final class SimulInterpTask implements Runnable {
    public final long id;
    public final Object owner;
    public final Object callback;
    public final int kind;

    /**
     * General constructor: nothing is checked here, so the kind and the object types are validated
     * only when run() casts them.
     */
    public SimulInterpTask(Object owner, Object cb, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = cb;
        this.id = id;
    }

    /**
     * Typed constructor that always builds a delete task (kind 1); its ResultCallback is the
     * imported com.selviro.ai.model type, since a single-type import takes precedence over a
     * same-named type in this package.
     */
    public SimulInterpTask(RecordManager mgr, long id, ResultCallback cb) {
        this.kind = 1;
        this.owner = mgr;
        this.id = id;
        this.callback = cb;
    }

    // kind: 0 loads a simultaneous interpretation entry, 1 deletes one, otherwise dispatches a player event.
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MultiResultCallback cb = (MultiResultCallback) callback;
                RecordManager mgr = (RecordManager) owner;
                SimulInterpInfoDao dao = mgr.database.simulInterpInfoDao();
                RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info WHERE id = ?", 1);
                q.bindLong(1, id);
                RoomDatabase db = (RoomDatabase) dao.database;
                db.assertNotSuspendingTransaction();
                // r starts null and is replaced only when a row is found, so an empty result hands
                // null to the callback.
                SimulInterpInfoEntity r = null;
                Cursor cur = db.query(q, null);
                try {
                    // A missing column throws IllegalArgumentException here; the finally still
                    // closes the cursor and releases the query, and the callback is not called.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cur, "id");
                    int titleIdx = CursorUtil.getColumnIndexOrThrow(cur, "title");
                    int srcIdx = CursorUtil.getColumnIndexOrThrow(cur, "src_language");
                    int tranIdx = CursorUtil.getColumnIndexOrThrow(cur, "tran_language");
                    int startIdx = CursorUtil.getColumnIndexOrThrow(cur, "start_time");
                    int endIdx = CursorUtil.getColumnIndexOrThrow(cur, "end_time");
                    int dataIdx = CursorUtil.getColumnIndexOrThrow(cur, "data");
                    if (cur.moveToFirst()) {
                        SimulInterpInfoEntity e = new SimulInterpInfoEntity();
                        e.recordId = cur.getLong(idIdx);
                        e.title = cur.isNull(titleIdx) ? null : cur.getString(titleIdx);
                        e.srcLanguage = cur.isNull(srcIdx) ? null : cur.getString(srcIdx);
                        e.tranLanguage = cur.isNull(tranIdx) ? null : cur.getString(tranIdx);
                        // start_time and end_time are read as plain longs, so a NULL there reads
                        // as 0, while the text columns map NULL to null.
                        e.startTime = cur.getLong(startIdx);
                        e.endTime = cur.getLong(endIdx);
                        e.data = cur.isNull(dataIdx) ? null : cur.getString(dataIdx);
                        r = e;
                    }
                } finally {
                    cur.close();
                    q.release();
                }
                cb.onResult(r);
                break;
            }
            case 1: {
                RecordManager mgr2 = (RecordManager) owner;
                // Kind 1 casts the callback to ResultCallback, so a callback of another type fails
                // here, before the entity is built or the transaction begins.
                ResultCallback cb2 = (ResultCallback) callback;
                SimulInterpInfoEntity e2 = new SimulInterpInfoEntity();
                e2.recordId = id;
                SimulInterpInfoDao dao2 = mgr2.database.simulInterpInfoDao();
                RoomDatabase db2 = (RoomDatabase) dao2.database;
                db2.assertNotSuspendingTransaction();
                // setTransactionSuccessful is reached only if the delete returns, so
                // endTransaction in finally commits on success and rolls back on an exception,
                // which also skips the callback.
                db2.beginTransaction();
                try {
                    ((EntityDeleteAdapter) dao2.deleteAdapter).delete(e2);
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                // Reports true whether or not a row with this id existed.
                cb2.onResult(Boolean.TRUE);
                break;
            }
            // Each kind other than 0 and 1 throws IllegalArgumentException naming the kind, for
            // example "SimulInterpTask kind 2".
            default:
                // The decompiled class also carried ExoPlayer's analytics dispatch under other
                // kinds; that is the library's own code and no AI caller uses it.
                throw new IllegalArgumentException("SimulInterpTask kind " + kind);
        }
    }
}
