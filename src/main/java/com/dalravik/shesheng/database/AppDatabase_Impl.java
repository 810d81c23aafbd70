/*
 * Supplies the concrete database at schema version 3: it creates, drops and validates the
 * device_info and eq_info tables, and lazily builds one DAO of each kind bound to itself. The open
 * delegate holds the table SQL for a fresh database. onValidateSchema rebuilds the same layout
 * column by column and compares it with what the opened file holds. The column lists in
 * createAllTables, onValidateSchema, the DAO queries and the migrations in AppDatabase must change
 * together, or validation reports a mismatch.
 */
package com.dalravik.shesheng.database;
import androidx.room.y0_2;
import app.picture.u5;
import s2.h;

import androidx.room.o_2;
import androidx.room.z0_2;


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

import s2.l_2;


import v2.a_2;

import app.picture.p5_2;
import app.picture.t7_2;


@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a thread which sees a non-null value also sees the fully built DAO; only
  // deviceInfoDao sets it.
  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile EqInfoDao _eqInfoDao;

  @Override
  public z0_2 createOpenDelegate() {
    // Version 3 is where MIGRATION_2_3 ends, and the first string is the same value
    // createAllTables writes into room_master_table, so editing one means editing the other.
    final z0_2 _openDelegate = new z0_2(3, "7bf030f3c2797fc5093a7775b06ed9dc", "37a7f1c0131f242fdb6a97c60af0dec8") {
      @Override
      public void createAllTables(a_2 db) {
        t7_2.a("CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `product_id` INTEGER NOT NULL, `device_name` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `last_connect_time` INTEGER NOT NULL, `last_disconnect_time` INTEGER NOT NULL, `last_record_time` INTEGER NOT NULL, `license` TEXT, PRIMARY KEY(`mac`))", db);
        // eq_info has a two-column primary key, so a row is unique per pair of device_tag and
        // custom_index, not per tag alone.
        t7_2.a("CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `custom_index` INTEGER NOT NULL, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))", db);
        t7_2.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        t7_2.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf030f3c2797fc5093a7775b06ed9dc')", db);
      }

      @Override
      public void dropAllTables(a_2 db) {
        t7_2.a("DROP TABLE IF EXISTS `device_info`", db);
        t7_2.a("DROP TABLE IF EXISTS `eq_info`", db);
      }

      @Override
      public void onCreate(a_2 db) {
      }

      @Override
      public void onOpen(a_2 db) {
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(a_2 db) {
        p5_2.a(db);
      }

      @Override
      public void onPostMigrate(a_2 db) {
      }

      @Override
      public y0_2 onValidateSchema(a_2 db) {
        // In the expected device_info layout, the first number given to h matches the column's
        // place in PRIMARY KEY (1 for mac, 0 for the rest), and the last flag is true for exactly
        // the columns declared NOT NULL in createAllTables.
        final HashMap<String, h> _columnsDeviceInfo = new HashMap<String, h>(11);
        _columnsDeviceInfo.put("mac", new h(1, 1, "mac", "TEXT", null, true));
        _columnsDeviceInfo.put("ble_mac", new h(0, 1, "ble_mac", "TEXT", null, false));
        _columnsDeviceInfo.put("product_id", new h(0, 1, "product_id", "INTEGER", null, true));
        _columnsDeviceInfo.put("device_name", new h(0, 1, "device_name", "TEXT", null, false));
        _columnsDeviceInfo.put("location", new h(0, 1, "location", "TEXT", null, false));
        _columnsDeviceInfo.put("longitude", new h(0, 1, "longitude", "TEXT", null, false));
        _columnsDeviceInfo.put("latitude", new h(0, 1, "latitude", "TEXT", null, false));
        _columnsDeviceInfo.put("last_connect_time", new h(0, 1, "last_connect_time", "INTEGER", null, true));
        _columnsDeviceInfo.put("last_disconnect_time", new h(0, 1, "last_disconnect_time", "INTEGER", null, true));
        _columnsDeviceInfo.put("last_record_time", new h(0, 1, "last_record_time", "INTEGER", null, true));
        _columnsDeviceInfo.put("license", new h(0, 1, "license", "TEXT", null, false));
        final HashSet _foreignKeysDeviceInfo = new HashSet(0);
        final HashSet _indicesDeviceInfo = new HashSet(0);
        final l_2 _infoDeviceInfo = new l_2("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        // The expected layout is compared with the one u5.b returns for the table. Any difference
        // ends validation here, so eq_info is not checked once device_info fails.
        final l_2 _existingDeviceInfo = u5.b("device_info", db);
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new y0_2(false, "device_info(com.dalravik.shesheng.database.entity.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // The same pattern holds for eq_info: device_tag is 1 and custom_index is 2, matching
        // PRIMARY KEY(`device_tag`, `custom_index`).
        final HashMap<String, h> _columnsEqInfo = new HashMap<String, h>(6);
        _columnsEqInfo.put("device_tag", new h(1, 1, "device_tag", "TEXT", null, true));
        _columnsEqInfo.put("name", new h(0, 1, "name", "TEXT", null, true));
        _columnsEqInfo.put("is_custom", new h(0, 1, "is_custom", "INTEGER", null, true));
        _columnsEqInfo.put("custom_index", new h(2, 1, "custom_index", "INTEGER", null, true));
        _columnsEqInfo.put("freq", new h(0, 1, "freq", "TEXT", null, false));
        _columnsEqInfo.put("gain", new h(0, 1, "gain", "TEXT", null, false));
        final HashSet _foreignKeysEqInfo = new HashSet(0);
        final HashSet _indicesEqInfo = new HashSet(0);
        final l_2 _infoEqInfo = new l_2("eq_info", _columnsEqInfo, _foreignKeysEqInfo, _indicesEqInfo);
        final l_2 _existingEqInfo = u5.b("eq_info", db);
        if (!_infoEqInfo.equals(_existingEqInfo)) {
          return new y0_2(false, "eq_info(com.dalravik.shesheng.database.entity.EqInfoEntity).\n"
                  + " Expected:\n" + _infoEqInfo + "\n"
                  + " Found:\n" + _existingEqInfo);
        }
        // Reached only when both tables match.
        return new y0_2(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public o_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are registered, and with no shadow tables or views both maps stay empty.
    return new o_2(this, _shadowTablesMap, _viewTables, "device_info","eq_info");
  }

  @Override
  public void clearAllTables() {
    // Names the same two tables created above, so a new table must be added here too.
    performClear(false, "device_info", "eq_info");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation reports; DeviceInfoDao_Impl
    // reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EqInfoDao.class, EqInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both collections stay empty.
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
    // Double-checked lazy initialization: the unlocked read skips the lock once the DAO exists.
    // The second null check under the lock stops two threads that both saw null from building two
    // instances.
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
    // Uses the same double-checked pattern and shares the lock on this database object with
    // deviceInfoDao.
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
