package com.selviro.ai.manager;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import player.PlayerActionTask;
import player.PlayerCore;
import player.PlayerSession;

import events.PlayerEventBuilder;
import events.PlayerEventSource;

import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.ai.viewmodel.MultiResultCallback;

import host.PlayerHost;

import feature.usage.EntityDeleteAdapter;
import feature.usage.HomeHolder;

import callbacks.ActionCallback;

import java.util.concurrent.CopyOnWriteArraySet;

import platform.BuildInfo;

/**
 * owner and callback are cast per kind. Kind 0 needs a RecordManager and a MultiResultCallback.
 * Kind 1 needs a RecordManager and an ActionCallback. Any other kind needs a PlayerHost.
 */
public final class SimulInterpTask implements Runnable {
    public final long id;
    public final Object owner;
    public final Object callback;
    public final int kind;

    public SimulInterpTask(Object owner, Object cb, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = cb;
        this.id = id;
    }

    /**
     * Always builds a delete task, because kind is fixed to 1.
     */
    public SimulInterpTask(RecordManager mgr, long id, ActionCallback cb) {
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
                HomeHolder dao = mgr.database.simulInterpInfoDao();
                RoomSQLiteQuery q = RoomSQLiteQuery.a(1, "SELECT * FROM simul_interp_info WHERE id = ?");
                q.bindLong(1, id);
                RoomDatabase db = (RoomDatabase) dao.database;
                db.assertNotSuspendingTransaction();
                // r stays null when no row matches, and the callback then receives null.
                SimulInterpInfoEntity r = null;
                Cursor cur = db.query(q, null);
                try {
                    // A missing column throws before any row is read, and the cursor is still
                    // closed by the finally block.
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
                        e.startTime = cur.getLong(startIdx);
                        e.endTime = cur.getLong(endIdx);
                        e.data = cur.isNull(dataIdx) ? null : cur.getString(dataIdx);
                        r = e;
                    }
                } finally {
                    // The cursor is closed and the query is released before the callback runs,
                    // even if reading fails.
                    cur.close();
                    q.release();
                }
                cb.onResult(r);
                break;
            }
            case 1: {
                RecordManager mgr2 = (RecordManager) owner;
                ActionCallback cb2 = (ActionCallback) callback;
                SimulInterpInfoEntity e2 = new SimulInterpInfoEntity();
                e2.recordId = id;
                HomeHolder dao2 = mgr2.database.simulInterpInfoDao();
                RoomDatabase db2 = (RoomDatabase) dao2.database;
                db2.assertNotSuspendingTransaction();
                // If delete throws, endTransaction rolls back and the callback is never reached.
                db2.beginTransaction();
                try {
                    ((EntityDeleteAdapter) dao2.deleteAdapter).delete(e2);
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                // TRUE is sent after the commit, whether or not a row with this id existed.
                cb2.onResult(Boolean.TRUE);
                break;
            }
            default: {
                PlayerHost host = (PlayerHost) owner;
                PlayerSession session = host.session;
                int which = BuildInfo.version;
                PlayerCore core = session.core;
                PlayerEventSource src = core.eventSource;
                PlayerEventBuilder eventBuilder = src.createBuilder();
                // Builds an event from the host's player core and dispatches it with code 1027,
                // carrying the callback and id.
                src.dispatch(eventBuilder, 1027, new PlayerActionTask(eventBuilder, callback, id));
                if (core.activeCallback == callback) {
                    for (PlayerEventSource listener : (CopyOnWriteArraySet<PlayerEventSource>) core.listeners) {
                        listener.getClass();
                    }
                }
                break;
            }
        }
    }
}
