/*
 * Implements the database: it builds the open helper, lists the four upgrade steps from version 1
 * to 5, and tracks changes on four tables. It also hands out one lazily created instance of each
 * DAO. The DAO getters use this object as a shared lock and cache their result in volatile fields,
 * so concurrent first calls still yield a single instance. clearAllTables empties every table in
 * one transaction, then compacts the file.
 */
package com.selviro.ai.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selviro.ai.database.dao.CallTransInfoDao;
import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao;
import com.selviro.ai.database.dao.UsageRecordDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FeatureAiDatabase_Impl extends FeatureAiDatabase {
  /**
   * Holds the RecordInfoDao despite its name; set only by recordInfoDao().
   */
  public volatile RecordInfoDao callTransDao;

  /**
   * Holds the CallTransInfoDao despite its name; set only by callTransInfoDao().
   */
  public volatile CallTransInfoDao recordDao;

  public volatile SimulInterpInfoDao simulInterpDao;

  public volatile UsageRecordDao usageRecordDao;

  @Override
  public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
    // The four steps chain versions 1 to 2, 2 to 3, 3 to 4 and 4 to 5, each starting where the
    // last ended. Variant 3 falls into the usage_record branch of AiDatabaseMigration.
    return Arrays.asList(new AiDatabaseMigration(1, 2, 0), new AiDatabaseMigration(2, 3, 1), new AiDatabaseMigration(3, 4, 2), new AiDatabaseMigration(4, 5, 3));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper wraps the delegate built on this database, with IDENTITY_HASH passed for the
    // schema check Room makes on open.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new FeatureAiOpenDelegate(this), FeatureAiOpenDelegate.IDENTITY_HASH);
    Context context = config.context;
    String str = config.name;
    SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, str, _openCallback, false, false);
    // The helper comes from the factory in config, so whoever built config chooses the SQLite
    // implementation.
    return config.sqliteOpenHelperFactory.create(configuration);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap map0 = new HashMap(0);
    HashMap map1 = new HashMap(0);
    // Both maps are empty, so no shadow tables or views are mapped; observers can watch any of the
    // four listed tables.
    return new InvalidationTracker(this, map0, map1, "simul_interp_info", "record_info", "call_trans_info", "usage_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction. If any throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back, leaving every table as it was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `simul_interp_info`");
      _db.execSQL("DELETE FROM `record_info`");
      _db.execSQL("DELETE FROM `call_trans_info`");
      _db.execSQL("DELETE FROM `usage_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint first moves the deletions into the main file so VACUUM can reclaim the
      // space. VACUUM runs only outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _typeConvertersMap0 = new HashMap();
    // No DAO needs type converters, hence the empty lists.
    _typeConvertersMap0.put(SimulInterpInfoDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap0.put(RecordInfoDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap0.put(CallTransInfoDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap0.put(UsageRecordDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap0;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required; the steps in getAutoMigrations carry their own SQL.
    HashSet _autoMigrationSpecsSet0 = new HashSet();
    return _autoMigrationSpecsSet0;
  }

  @Override
  public RecordInfoDao recordInfoDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO is set. The second
    // check inside the lock stops two threads that both saw null from creating two DAOs.
    if (this.callTransDao != null) {
      return callTransDao;
    } else {
      synchronized(this) {
        if(this.callTransDao == null) {
          this.callTransDao = new RecordInfoDao(this);
        }
        return this.callTransDao;
      }
    }
  }

  @Override
  public CallTransInfoDao callTransInfoDao() {
    if (this.recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(this.recordDao == null) {
          this.recordDao = new CallTransInfoDao(this);
        }
        return this.recordDao;
      }
    }
  }

  @Override
  public SimulInterpInfoDao simulInterpInfoDao() {
    if (this.simulInterpDao != null) {
      return simulInterpDao;
    } else {
      synchronized(this) {
        if(this.simulInterpDao == null) {
          this.simulInterpDao = new SimulInterpInfoDao(this);
        }
        return this.simulInterpDao;
      }
    }
  }

  @Override
  public UsageRecordDao usageRecordDao() {
    // Same pattern, guarded by the same lock as the other three getters.
    if (this.usageRecordDao != null) {
      return usageRecordDao;
    } else {
      synchronized(this) {
        if(this.usageRecordDao == null) {
          this.usageRecordDao = new UsageRecordDao(this);
        }
        return this.usageRecordDao;
      }
    }
  }

  /** Called by the open delegate when the database opens (Room's generated onOpen). */
  public void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }
}
