package com.selviro.ai.manager;

import app.dispatch.DispatchRunnable;

import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RecordManager {
    public FeatureAiDatabase database;
    /**
     * A single thread runs tasks one at a time in submission order, so a query queued after a save
     * sees the saved record.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService EXECUTOR = executor;

    public final void saveRecord(RecordInfoEntity entity, ResultCallback resultCallback) {
        executor.execute(new DispatchRunnable(13, this, resultCallback, entity));
    }

    public final void queryUsage(long startTime, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, callback, startTime, 3));
    }

    public final void queryRecordById(long id, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, callback, id, 0));
    }

    public final void queryRecordByTime(long startTime, ResultCallback callback) {
        executor.execute(new DatabaseTask(this, startTime, callback, 1));
    }

    public final void updateLabel(long id, String newLabel) {
        // The label is changed in the callback of the lookup by id, so an unknown id has nothing
        // to update.
        queryRecordById(id, new EntityFieldUpdater(this, newLabel, 0));
    }

    public final void updateNote(long id, String newNote) {
        queryRecordById(id, new EntityFieldUpdater(this, newNote, 5));
    }
}
