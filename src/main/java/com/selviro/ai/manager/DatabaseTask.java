/*
 * Runs one Room operation on the record_info or call_trans_info table for a single id and reports
 * the outcome through a ResultCallback. The owner RecordManager supplies the database whose DAOs
 * are reached, and kind picks the operation when run() executes. Loads read the row by hand
 * through a pooled RoomSQLiteQuery and a Cursor, copying each column into a new entity, while
 * deletes wrap a DAO delete adapter call in an explicit transaction. The callback runs on whatever
 * thread runs the task, after the cursor is closed or the transaction ended.
 */
package com.selviro.ai.manager;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;

import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.CallTransInfoDao;
import feature.usage.EntityDeleteAdapter;

import androidx.room.util.CursorUtil;

public final class DatabaseTask implements Runnable {
    /**
     * Row id: bound into the SELECT for loads, or set as recordId on the throwaway entity for
     * deletes.
     */
    public final long id;
    public final ResultCallback callback;
    /**
     * Selects the operation in run(); values other than 0, 1 and 2 fall to the call transcript
     * load, so a kind of 3 and a kind of -1 both load.
     */
    public final int kind;
    public final RecordManager owner;

    /**
     * Both constructors fill the same four fields and differ only in the order of the id and
     * callback arguments, so callers pick one by argument types.
     */
    public DatabaseTask(RecordManager mgr, long j, ResultCallback cb, int kind) {
        this.kind = kind;
        this.owner = mgr;
        this.id = j;
        this.callback = cb;
    }

    public DatabaseTask(RecordManager mgr, ResultCallback cb, long j, int kind) {
        this.kind = kind;
        this.owner = mgr;
        this.callback = cb;
        this.id = j;
    }

    // kind: 0 loads a record, 1 deletes a record, 2 deletes a call transcript, otherwise loads a call transcript.
    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The DAO is used only for its database field; the SQL and the row mapping are
                // done here rather than through a DAO query method.
                RecordInfoDao recordDao = this.owner.database.recordInfoDao();
                // Takes a pooled query with one bind slot; it must go back to the pool, which the
                // release in the finally block below does.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM record_info WHERE id = ?", 1);
                query.bindLong(1, this.id);
                RoomDatabase invalidationTracker = (RoomDatabase) recordDao.database;
                // Room check that throws IllegalStateException when this thread carries a
                // suspending transaction's context without being inside it; it runs before any
                // cursor is opened, so nothing needs closing if it fails.
                invalidationTracker.assertNotSuspendingTransaction();
                Cursor cursor = invalidationTracker.query(query, null);
                RecordInfoEntity object;
                try {
                    // Columns are resolved by name, so their order in the table does not matter; a
                    // missing column throws IllegalArgumentException here, before any row is read,
                    // and the finally still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int recordTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_type");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int addTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_time");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
                    int listDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_data");
                    int textDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_data");
                    int summaryDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary_data");
                    int mindMapDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mind_map_data");
                    int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
                    // Only the first row is mapped; when no row matches, object stays null and the
                    // callback receives null.
                    if (cursor.moveToFirst()) {
                        object = new RecordInfoEntity();
                        object.recordId = cursor.getLong(idIndex);
                        // Text columns check isNull so SQL NULL becomes Java null; numeric columns
                        // are read directly, where a NULL reads as 0 on SQLite cursors.
                        object.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        object.recordType = cursor.getInt(recordTypeIndex);
                        object.startTime = cursor.getLong(startTimeIndex);
                        object.endTime = cursor.getLong(endTimeIndex);
                        object.addTime = cursor.getLong(addTimeIndex);
                        object.duration = cursor.getLong(durationIndex);
                        object.tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                        object.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        object.listData = cursor.isNull(listDataIndex) ? null : cursor.getString(listDataIndex);
                        object.textData = cursor.isNull(textDataIndex) ? null : cursor.getString(textDataIndex);
                        object.summaryData = cursor.isNull(summaryDataIndex) ? null : cursor.getString(summaryDataIndex);
                        object.mindMapData = cursor.isNull(mindMapDataIndex) ? null : cursor.getString(mindMapDataIndex);
                        object.lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
                    } else {
                        object = null;
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally keeps both from
                    // leaking when a column lookup or read throws.
                    cursor.close();
                    query.release();
                }
                // Runs after cleanup, so a callback that throws cannot leave the cursor open; the
                // value passed is the entity or null.
                this.callback.onResult(object);
                break;
            }
            case 1: {
                // Only recordId is set on this entity; its other fields keep their defaults.
                RecordInfoEntity entity = new RecordInfoEntity();
                entity.recordId = this.id;
                RecordInfoDao recordDao = this.owner.database.recordInfoDao();
                RoomDatabase invalidationTracker = (RoomDatabase) recordDao.database;
                invalidationTracker.assertNotSuspendingTransaction();
                // The delete runs inside an explicit transaction: setTransactionSuccessful is
                // reached only when delete returns normally, and endTransaction in finally then
                // commits, or rolls back otherwise.
                invalidationTracker.beginTransaction();
                try {
                    ((EntityDeleteAdapter) recordDao.deleteAdapter).delete(entity);
                    invalidationTracker.setTransactionSuccessful();
                } finally {
                    invalidationTracker.endTransaction();
                }
                // True is reported whenever the delete call did not throw, including when no row
                // had that id; an exception skips the callback entirely.
                this.callback.onResult(true);
                break;
            }
            case 2: {
                CallTransInfoEntity entity2 = new CallTransInfoEntity();
                entity2.recordId = this.id;
                CallTransInfoDao dao = this.owner.database.callTransInfoDao();
                // For call transcripts the DAO keeps its database in payload and its delete
                // adapter in source, unlike the record DAO's database and deleteAdapter fields.
                RoomDatabase invalidationTracker = (RoomDatabase) dao.payload;
                invalidationTracker.assertNotSuspendingTransaction();
                invalidationTracker.beginTransaction();
                try {
                    ((EntityDeleteAdapter) dao.source).delete(entity2);
                    invalidationTracker.setTransactionSuccessful();
                } finally {
                    invalidationTracker.endTransaction();
                }
                this.callback.onResult(true);
                break;
            }
            default: {
                CallTransInfoDao dao = this.owner.database.callTransInfoDao();
                // Same load pattern as the record case, against call_trans_info.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM call_trans_info WHERE id = ?", 1);
                query.bindLong(1, this.id);
                RoomDatabase invalidationTracker = (RoomDatabase) dao.payload;
                invalidationTracker.assertNotSuspendingTransaction();
                Cursor cursor = invalidationTracker.query(query, null);
                CallTransInfoEntity object;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int recordTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "record_type");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int addTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_time");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
                    int listDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_data");
                    int textDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_data");
                    int summaryDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary_data");
                    int mindMapDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mind_map_data");
                    // Call transcripts carry two language columns, lang_our and lang_other, where
                    // records have a single lang column.
                    int langOurIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_our");
                    int langOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang_other");
                    if (cursor.moveToFirst()) {
                        object = new CallTransInfoEntity();
                        object.recordId = cursor.getLong(idIndex);
                        object.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        object.recordType = cursor.getInt(recordTypeIndex);
                        object.startTime = cursor.getLong(startTimeIndex);
                        object.endTime = cursor.getLong(endTimeIndex);
                        object.addTime = cursor.getLong(addTimeIndex);
                        object.duration = cursor.getLong(durationIndex);
                        object.tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                        object.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        object.listData = cursor.isNull(listDataIndex) ? null : cursor.getString(listDataIndex);
                        object.textData = cursor.isNull(textDataIndex) ? null : cursor.getString(textDataIndex);
                        object.summaryData = cursor.isNull(summaryDataIndex) ? null : cursor.getString(summaryDataIndex);
                        object.mindMapData = cursor.isNull(mindMapDataIndex) ? null : cursor.getString(mindMapDataIndex);
                        object.langOur = cursor.isNull(langOurIndex) ? null : cursor.getString(langOurIndex);
                        object.langOther = cursor.isNull(langOtherIndex) ? null : cursor.getString(langOtherIndex);
                    } else {
                        object = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                this.callback.onResult(object);
                break;
            }
        }
    }
}
