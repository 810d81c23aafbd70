/*
 * Runs record database work on one shared single-thread executor, so queued saves, lookups and
 * deletes run one at a time in the order they were submitted. Single-record operations wrap their
 * work in a DispatchRunnable or DatabaseTask and return at once, and the result arrives later
 * through a ResultCallback. Field updates first look the record up by id, passing an
 * EntityFieldUpdater that carries the new value as the callback. The whole-table loaders query
 * database directly on whatever thread calls them, build entity lists newest first, and hand each
 * list to the callback.
 */
package com.selviro.ai.manager;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.dispatch.DispatchRunnable;

import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RecordManager {
    /**
     * Must be assigned before the load methods run, since they use it without a null check.
     */
    public FeatureAiDatabase database;
    /**
     * One thread: tasks never overlap and run in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The same executor under a second name.
     */
    public static final ExecutorService EXECUTOR = executor;

    public final void saveRecord(RecordInfoEntity entity, ResultCallback resultCallback) {
        // Queues a DispatchRunnable of kind 13 with this manager, the callback and the entity;
        // returns before the save happens.
        executor.execute(new DispatchRunnable(13, this, resultCallback, entity));
    }

    public final void queryUsage(long startTime, ResultCallback callback) {
        // Builds the same DatabaseTask as updateRecord(long, ...): kind 3, with the callback
        // before the long.
        executor.execute(new DatabaseTask(this, callback, startTime, 3));
    }

    public final void queryRecordById(long id, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, callback, id, 0));
    }

    public final void queryRecordByTime(long startTime, ResultCallback callback) {
        // Passes startTime before the callback, which selects a different DatabaseTask constructor
        // from deleteRecord even though both pass kind 1.
        executor.execute(new DatabaseTask(this, startTime, callback, 1));
    }

    public final void deleteRecord(long id, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, callback, id, 1));
    }

    /**
     * Looks the call transcript up by id and hands it to callback (an EntityFieldUpdater saves
     * the changed field).
     */
    public final void updateRecord(long id, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, callback, id, 3));
    }

    /** Writes the changed record back (the insert replaces the row with the same id). */
    public final void updateRecord(RecordInfoEntity entity, ResultCallback callback) {
        saveRecord(entity, callback);
    }

    public final void updateLabel(long id, String newLabel) {
        // Fetches the record by id and gives the new label to an EntityFieldUpdater of kind 0 as
        // the callback; nothing is written before this returns.
        queryRecordById(id, new EntityFieldUpdater(this, newLabel, 0));
    }

    public final void updateNote(long id, String newNote) {
        // Same lookup, with an EntityFieldUpdater of kind 5 carrying the note.
        queryRecordById(id, new EntityFieldUpdater(this, newNote, 5));
    }

    // The names app/** callers use (app.callback2.CallbackDispatcher kinds 4/5 start a delete by
    // handing the entity found by id to the list's callback; CallbackDispatcher3 saves the mind
    // map of the record whose id the summary view model keeps in startTime).
    public final void processAudioRecord(long id, ResultCallback callback) {
        // Lookup by id only; the callback decides what to do with the entity it gets.
        queryRecordById(id, callback);
    }

    public final void processCallTransRecord(long id, ResultCallback callback) {
        // Runs the same task as updateRecord(long, ...).
        updateRecord(id, callback);
    }

    public final void saveMindMap(long startTime, String mindMap) {
        // startTime is used as the record id for the lookup.
        queryRecordById(startTime, new EntityFieldUpdater(this, mindMap, 0));
    }

    // Whole-table loads for the list screens, run on executor (androidx.appcompat.app.n_2 kinds
    // 16, 17 and 18 call them). Newest first; the callback gets the entity list.
    public final void loadAllSimulInterpInfos(ResultCallback callback) {
        // Blocks the calling thread until all rows are read. An empty table gives an empty list,
        // the cursor is closed before callback runs, and if the query throws, callback is never
        // called.
        ArrayList<SimulInterpInfoEntity> list = new ArrayList<>();
        try (Cursor c = database.query(new SimpleSQLiteQuery("SELECT * FROM simul_interp_info ORDER BY start_time DESC"), null)) {
            while (c.moveToNext()) {
                SimulInterpInfoEntity e = new SimulInterpInfoEntity();
                e.recordId = c.getLong(c.getColumnIndexOrThrow("id"));
                e.title = text(c, "title");
                e.srcLanguage = text(c, "src_language");
                e.tranLanguage = text(c, "tran_language");
                e.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
                e.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
                e.data = text(c, "data");
                list.add(e);
            }
        }
        callback.onResult(list);
    }

    public final void loadAllRecords(ResultCallback callback) {
        ArrayList<RecordInfoEntity> list = new ArrayList<>();
        // Same pattern as loadAllSimulInterpInfos, ordered by add_time instead of start_time.
        try (Cursor c = database.query(new SimpleSQLiteQuery("SELECT * FROM record_info ORDER BY add_time DESC"), null)) {
            while (c.moveToNext()) {
                RecordInfoEntity e = new RecordInfoEntity();
                e.recordId = c.getLong(c.getColumnIndexOrThrow("id"));
                e.title = text(c, "title");
                e.recordType = c.getInt(c.getColumnIndexOrThrow("record_type"));
                e.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
                e.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
                e.addTime = c.getLong(c.getColumnIndexOrThrow("add_time"));
                e.duration = c.getLong(c.getColumnIndexOrThrow("duration"));
                e.tag = text(c, "tag");
                e.filePath = text(c, "file_path");
                e.listData = text(c, "list_data");
                e.textData = text(c, "text_data");
                e.summaryData = text(c, "summary_data");
                e.mindMapData = text(c, "mind_map_data");
                e.lang = text(c, "lang");
                list.add(e);
            }
        }
        callback.onResult(list);
    }

    public final void loadAllCallTransInfos(ResultCallback callback) {
        ArrayList<CallTransInfoEntity> list = new ArrayList<>();
        // Like loadAllRecords, but ordered by start_time and with lang_our and lang_other in place
        // of lang.
        try (Cursor c = database.query(new SimpleSQLiteQuery("SELECT * FROM call_trans_info ORDER BY start_time DESC"), null)) {
            while (c.moveToNext()) {
                CallTransInfoEntity e = new CallTransInfoEntity();
                e.recordId = c.getLong(c.getColumnIndexOrThrow("id"));
                e.title = text(c, "title");
                e.recordType = c.getInt(c.getColumnIndexOrThrow("record_type"));
                e.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
                e.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
                e.addTime = c.getLong(c.getColumnIndexOrThrow("add_time"));
                e.duration = c.getLong(c.getColumnIndexOrThrow("duration"));
                e.tag = text(c, "tag");
                e.filePath = text(c, "file_path");
                e.listData = text(c, "list_data");
                e.textData = text(c, "text_data");
                e.summaryData = text(c, "summary_data");
                e.mindMapData = text(c, "mind_map_data");
                e.langOur = text(c, "lang_our");
                e.langOther = text(c, "lang_other");
                list.add(e);
            }
        }
        callback.onResult(list);
    }

    /**
     * SQL NULL becomes null; a missing column throws IllegalArgumentException from
     * getColumnIndexOrThrow.
     */
    private static String text(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }
}
