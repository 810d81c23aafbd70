/*
 * Opens one app-wide Room database of device records, named ab_device_database.db. Access goes
 * through a lazily created singleton guarded by double-checked locking, and main-thread queries
 * are allowed, so callers may use baseDeviceDao() directly on any thread. Unlike the block
 * database, it has no queued write helpers.
 */
package com.galvozo.devicemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.room.r0_2;

import com.galvozo.devicemanager.db.BaseDeviceDao;

import java.util.concurrent.Executors;

import app.picture.DatabaseBuilders;

import connection.DbConnection;

abstract class ABDeviceDb extends r0_2 {

    private static volatile ABDeviceDb instance;

    static {
        // thread pool is created but not kept
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    public static ABDeviceDb getInstance(Context context) {
        if (instance == null) {
            synchronized (ABDeviceDb.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity;
                    // the Context from later calls is ignored.
                    RoomDatabase.Builder builder = DatabaseBuilders.newBuilder(context.getApplicationContext(), ABDeviceDb.class, "ab_device_database.db");
                    builder.allowMainThreadQueries();
                    instance = (ABDeviceDb) builder.build();
                }
            }
        }
        return instance;
    }

    public ABDeviceDb() {
        // main-thread handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    public abstract BaseDeviceDao baseDeviceDao();

    public interface Callback<T> {
        void onComplete(T result);
    }

    /** Starts change tracking on the opened connection (the generated onOpen calls this). */
    protected final void internalInitInvalidationTracker(DbConnection db) {
        // Passes db.connection to the other overload of this name, so this does not call itself.
        internalInitInvalidationTracker(db.connection);
    }
}
