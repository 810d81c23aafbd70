/*
 * Declares the abstract database that hands out the two DAOs, and defines the hand-written schema
 * migrations for device_info from version 1 to 2 and from 2 to 3.
 */
package com.dalravik.shesheng.database;

import androidx.room.r0_2;

import com.dalravik.shesheng.database.dao.DeviceInfoDao;
import com.dalravik.shesheng.database.dao.EqInfoDao;

import androidx.room.migration.Migration;

public abstract class AppDatabase extends r0_2 {
    public abstract DeviceInfoDao deviceInfoDao();

    public abstract EqInfoDao eqInfoDao();


    /**
     * Adds the nullable license column, so rows that already exist read it as null.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // 增加一个 license 字段
            database.execSQL("ALTER TABLE device_info ADD COLUMN license TEXT");
        }
    };

    /**
     * ALTER TABLE can only add a NOT NULL column when it has a default, so every row that already
     * exists gets 0 for both times.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // 增加一个 last_connect_time 字段
            database.execSQL("ALTER TABLE device_info ADD COLUMN last_connect_time INTEGER NOT NULL DEFAULT 0");
            // 增加一个 last_disconnect_time 字段
            database.execSQL("ALTER TABLE device_info ADD COLUMN last_disconnect_time INTEGER NOT NULL DEFAULT 0");
        }
    };

}
