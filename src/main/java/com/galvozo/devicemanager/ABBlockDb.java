/*
 * Opens one app-wide Room database of block records and queues all writes on a single background
 * thread. getInstance creates the instance on first use with double-checked locking on a volatile
 * field and later calls return the same object, whatever Context they pass. The three async
 * methods each submit a lambda that goes through a static helper to a private method, which calls
 * the DAO. Because the executor has one thread, writes apply in submission order. Main-thread
 * queries are allowed, so reads through blockRecordDao() may run on the caller's thread.
 */
package com.galvozo.devicemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.room.r0_2;

import app.picture.DatabaseBuilders;

import connection.DbConnection;

import com.galvozo.devicemanager.db.BlockRecord;
import com.galvozo.devicemanager.db.BlockRecordDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class ABBlockDb extends r0_2 {

    private static volatile ABBlockDb instance;
    /**
     * A single thread, so queued writes run one at a time in the order they were queued.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ABBlockDb getInstance(Context context) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building twice.
        if (instance == null) {
            synchronized (ABBlockDb.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not keep the caller's
                    // context alive.
                    RoomDatabase.Builder builder = DatabaseBuilders.newBuilder(context.getApplicationContext(), ABBlockDb.class, "ab_block_database.db");
                    builder.allowMainThreadQueries();
                    instance = (ABBlockDb) builder.build();
                }
            }
        }
        return instance;
    }

    public ABBlockDb() {
        // main-thread handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    public abstract BlockRecordDao blockRecordDao();

    public final void insertAsync(String address, long blockTime) {
        // Returns at once; the row is written later on the executor thread, so a read right after
        // this call may not see it.
        executor.execute(() -> runInsert(this, address, blockTime));
    }

    public final void updateAsync(String address, long blockTime) {
        executor.execute(() -> runUpdate(this, address, blockTime));
    }

    public final void deleteAsync(String address) {
        executor.execute(() -> runDelete(this, address));
    }

    public interface Callback<T> {
        void onComplete(T result);
    }

    /**
     * Static forwarders take the instance explicitly, so each queued lambda only carries the
     * instance and its arguments.
     */
    private static void runInsert(ABBlockDb dbInstance, String address, long blockTime) {
        dbInstance.insertRecord(address, blockTime);
    }

    private static void runUpdate(ABBlockDb dbInstance, String address, long blockTime) {
        dbInstance.updateRecord(address, blockTime);
    }

    private static void runDelete(ABBlockDb dbInstance, String address) {
        dbInstance.deleteRecord(address);
    }

    private void insertRecord(String address, long blockTime) {
        blockRecordDao().insertBlockRecord(new BlockRecord(address, blockTime));
    }

    private void updateRecord(String address, long blockTime) {
        blockRecordDao().updateBlockTime(address, blockTime);
    }

    private void deleteRecord(String address) {
        blockRecordDao().deleteBlockRecord(address);
    }

    /** Starts change tracking on the opened connection (the generated onOpen calls this). */
    protected final void internalInitInvalidationTracker(DbConnection db) {
        // db.connection selects the other overload of this name, so this is not a recursive call.
        internalInitInvalidationTracker(db.connection);
    }
}
