/*
 * Implements the device database's Room plumbing for the base_device table of address, name and
 * random columns. The open delegate creates the table, its address index and the identity row,
 * checks on open that the stored schema matches, and starts change tracking. The invalidation
 * tracker and clearAllTables cover only base_device, and the DAO is created once, on first
 * request.
 */
package com.galvozo.devicemanager;

import androidx.room.InvalidationTracker;
import connection.RoomOpenDelegate;

import com.galvozo.devicemanager.db.BaseDeviceDao;
import com.galvozo.devicemanager.db.BaseDeviceDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import connection.DbConnection;
import migration.SchemaMigration;

import schema.ColumnSpec;
import schema.IndexSpec;
import schema.TableSpec;

import app.picture.MigrationSupport;
import app.picture.SqlRunner;
import app.picture.TableSpecs;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ABDeviceDb_Impl extends ABDeviceDb {
  private volatile BaseDeviceDao_Impl baseDeviceDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Version 1; the first hash must equal the identity hash written to room_master_table just
    // below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "aceb51004628f9518e316da307c8bc22", "74d310215e315c9685d177d299a5416b") {
      @Override
      public void createAllTables(final DbConnection db) {
        // All three columns are NOT NULL, and random is stored as raw bytes; address as primary
        // key allows one row per device address.
        SqlRunner.exec("CREATE TABLE IF NOT EXISTS `base_device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `random` BLOB NOT NULL, PRIMARY KEY(`address`))", db);
        SqlRunner.exec("CREATE INDEX IF NOT EXISTS `index_base_device_address` ON `base_device` (`address`)", db);
        SqlRunner.exec("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one identity row however often this
        // runs.
        SqlRunner.exec("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aceb51004628f9518e316da307c8bc22')", db);
      }

      @Override
      public void dropAllTables(final DbConnection db) {
        // Leaves room_master_table untouched; only the data table is removed.
        SqlRunner.exec("DROP TABLE IF EXISTS `base_device`", db);
      }

      @Override
      public void onCreate(final DbConnection db) {
      }

      @Override
      public void onOpen(final DbConnection db) {
        // Called on every open so change notifications work for an existing database file as well.
        ABDeviceDb_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final DbConnection db) {
        MigrationSupport.prepare(db);
      }

      @Override
      public void onPostMigrate(final DbConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final DbConnection db) {
        final HashMap<String, ColumnSpec> _columnsBaseDevice = new HashMap<String, ColumnSpec>(3);
        _columnsBaseDevice.put("address", new ColumnSpec(1, 1, "address", "TEXT", null, true));
        _columnsBaseDevice.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
        _columnsBaseDevice.put("random", new ColumnSpec(0, 1, "random", "BLOB", null, true));
        final HashSet _foreignKeysBaseDevice = new HashSet(0);
        final HashSet<IndexSpec> _indicesBaseDevice = new HashSet<IndexSpec>(1);
        // The expected index is the non-unique ascending index on address that createAllTables
        // adds.
        _indicesBaseDevice.add(new IndexSpec("index_base_device_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableSpec _infoBaseDevice = new TableSpec("base_device", _columnsBaseDevice, _foreignKeysBaseDevice, _indicesBaseDevice);
        final TableSpec _existingBaseDevice = TableSpecs.read("base_device", db);
        // If the columns, foreign keys or index read from the file differ from the expected spec,
        // validation fails and the message shows both.
        if (!_infoBaseDevice.equals(_existingBaseDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "base_device(com.galvozo.devicemanager.db.BaseDevice).\n"
                  + " Expected:\n" + _infoBaseDevice + "\n"
                  + " Found:\n" + _existingBaseDevice);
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
    // Tracks only base_device, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "base_device");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "base_device");
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecsMap) {
    // No automatic migrations are defined for this schema.
    return new ArrayList<SchemaMigration>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters needed by the DAO are listed under its interface class.
    _typeConvertersMap.put(BaseDeviceDao.class, BaseDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BaseDeviceDao baseDeviceDao() {
    // Fast path without locking once the DAO exists; the volatile write below makes it visible to
    // other threads.
    if (baseDeviceDao != null) {
      return baseDeviceDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls create only one DAO.
        if(baseDeviceDao == null) {
          baseDeviceDao = new BaseDeviceDao_Impl(this);
        }
        return baseDeviceDao;
      }
    }
  }
}
