package com.dalravik.shesheng.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;


import com.dalravik.shesheng.database.dao.DeviceInfoDao;
import com.dalravik.shesheng.database.dao.DeviceInfoDao_Impl;
import com.dalravik.shesheng.database.dao.EqInfoDao;
import com.dalravik.shesheng.database.dao.EqInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;


import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;


@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile EqInfoDao _eqInfoDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The identity hash here is the same string written into room_master_table below. The two must
    // always change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "7bf030f3c2797fc5093a7775b06ed9dc", "3788a4167646d1a5eec47dec6b6e80f0") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // The columns, types and NOT NULL flags here must match onValidateSchema and the insert in
        // DeviceInfoDao_Impl.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `product_id` INTEGER NOT NULL, `device_name` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `last_connect_time` INTEGER NOT NULL, `last_disconnect_time` INTEGER NOT NULL, `last_record_time` INTEGER NOT NULL, `license` TEXT, PRIMARY KEY(`mac`))");
        // The composite key allows one row per device_tag and custom_index pair. Inserting the
        // same pair again conflicts.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `custom_index` INTEGER NOT NULL, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so running this again overwrites the
        // stored hash instead of adding a row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf030f3c2797fc5093a7775b06ed9dc')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Only the two entity tables are dropped. room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `device_info`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `eq_info`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      // Checks device_info first and returns on the first mismatch with both descriptions. So
      // eq_info is never checked when device_info already differs.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The capacity of 11 is the number of device_info columns.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(11);
        // Each entry mirrors a column of the CREATE TABLE above with the same type and
        // nullability. Only mac, product_id and the three time columns are NOT NULL.
        _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, 1));
        _columnsDeviceInfo.put("ble_mac", new TableInfo.Column("ble_mac", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
        _columnsDeviceInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("last_connect_time", new TableInfo.Column("last_connect_time", "INTEGER", true, 0, null, 1));
        _columnsDeviceInfo.put("last_disconnect_time", new TableInfo.Column("last_disconnect_time", "INTEGER", true, 0, null, 1));
        _columnsDeviceInfo.put("last_record_time", new TableInfo.Column("last_record_time", "INTEGER", true, 0, null, 1));
        _columnsDeviceInfo.put("license", new TableInfo.Column("license", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDeviceInfo = new HashSet(0);
        final HashSet _indicesDeviceInfo = new HashSet(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(db, "device_info");
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "device_info(com.dalravik.shesheng.database.entity.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsEqInfo = new HashMap<String, TableInfo.Column>(6);
        // The 1 here and the 2 on custom_index line up with the order in PRIMARY KEY(device_tag,
        // custom_index).
        _columnsEqInfo.put("device_tag", new TableInfo.Column("device_tag", "TEXT", true, 1, null, 1));
        _columnsEqInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEqInfo.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, 1));
        _columnsEqInfo.put("custom_index", new TableInfo.Column("custom_index", "INTEGER", true, 2, null, 1));
        _columnsEqInfo.put("freq", new TableInfo.Column("freq", "TEXT", false, 0, null, 1));
        _columnsEqInfo.put("gain", new TableInfo.Column("gain", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEqInfo = new HashSet(0);
        final HashSet _indicesEqInfo = new HashSet(0);
        final TableInfo _infoEqInfo = new TableInfo("eq_info", _columnsEqInfo, _foreignKeysEqInfo, _indicesEqInfo);
        final TableInfo _existingEqInfo = TableInfo.read(db, "eq_info");
        if (!_infoEqInfo.equals(_existingEqInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "eq_info(com.dalravik.shesheng.database.entity.EqInfoEntity).\n"
                  + " Expected:\n" + _infoEqInfo + "\n"
                  + " Found:\n" + _existingEqInfo);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two entity tables are tracked; there are no views or shadow tables. A new table
    // must be added both here and in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","eq_info");
  }

  @Override
  public void clearAllTables() {
    // Clears both entity tables. The schema itself is kept.
    performClear(false, "device_info", "eq_info");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both lists are empty, because neither DAO uses type converters.
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EqInfoDao.class, EqInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs or steps are declared. Version changes rely on the hand-written
    // migrations in AppDatabase.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public DeviceInfoDao deviceInfoDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO, and the second null check inside the lock stops two threads from each creating one.
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  @Override
  public EqInfoDao eqInfoDao() {
    // Same lazy pattern as deviceInfoDao.
    if (_eqInfoDao != null) {
      return _eqInfoDao;
    } else {
      synchronized(this) {
        if(_eqInfoDao == null) {
          _eqInfoDao = new EqInfoDao_Impl(this);
        }
        return _eqInfoDao;
      }
    }
  }
}
