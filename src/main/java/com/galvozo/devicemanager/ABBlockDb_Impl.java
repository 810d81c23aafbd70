/*
 * Implements the block database's Room plumbing for a single table, block_record. The open
 * delegate creates the schema on first open, drops it when asked, starts change tracking on each
 * open, and checks that the table on disk matches the expected columns and index. The invalidation
 * tracker and clearAllTables both name only block_record. The DAO is created lazily, once per
 * database instance.
 */
package com.galvozo.devicemanager;

import androidx.room.InvalidationTracker;
import connection.RoomOpenDelegate;

import com.galvozo.devicemanager.db.BlockRecordDao;
import com.galvozo.devicemanager.db.BlockRecordDao_Impl;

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
public final class ABBlockDb_Impl extends ABBlockDb {
  private volatile BlockRecordDao_Impl blockRecordDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1; the first hash is the one written to room_master_table, so a schema change
    // that updates one needs to update both.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "957358835a3d7330cca6470b33503d14", "238de2706ff576c4aa6a8fe16c4489d7") {
      @Override
      public void createAllTables(final DbConnection db) {
        // address is the primary key, so there is at most one row per address.
        SqlRunner.exec("CREATE TABLE IF NOT EXISTS `block_record` (`address` TEXT NOT NULL, `block_time` INTEGER NOT NULL, PRIMARY KEY(`address`))", db);
        SqlRunner.exec("CREATE INDEX IF NOT EXISTS `index_block_record_address` ON `block_record` (`address`)", db);
        SqlRunner.exec("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // INSERT OR REPLACE with fixed id 42 keeps a single identity row, so running this again
        // does not add rows.
        SqlRunner.exec("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '957358835a3d7330cca6470b33503d14')", db);
      }

      @Override
      public void dropAllTables(final DbConnection db) {
        // Only block_record is dropped; room_master_table is left in place.
        SqlRunner.exec("DROP TABLE IF EXISTS `block_record`", db);
      }

      @Override
      public void onCreate(final DbConnection db) {
      }

      @Override
      public void onOpen(final DbConnection db) {
        // Runs on every open, not only on creation, so change tracking starts for existing files
        // too.
        ABBlockDb_Impl.this.internalInitInvalidationTracker(db);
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
        final HashMap<String, ColumnSpec> _columnsBlockRecord = new HashMap<String, ColumnSpec>(2);
        _columnsBlockRecord.put("address", new ColumnSpec(1, 1, "address", "TEXT", null, true));
        _columnsBlockRecord.put("block_time", new ColumnSpec(0, 1, "block_time", "INTEGER", null, true));
        final HashSet _foreignKeysBlockRecord = new HashSet(0);
        final HashSet<IndexSpec> _indicesBlockRecord = new HashSet<IndexSpec>(1);
        // Expected index is non-unique on address ascending, matching the CREATE INDEX above.
        _indicesBlockRecord.add(new IndexSpec("index_block_record_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableSpec _infoBlockRecord = new TableSpec("block_record", _columnsBlockRecord, _foreignKeysBlockRecord, _indicesBlockRecord);
        final TableSpec _existingBlockRecord = TableSpecs.read("block_record", db);
        // Any difference in columns, foreign keys or indices fails validation; the message prints
        // expected and found specs side by side.
        if (!_infoBlockRecord.equals(_existingBlockRecord)) {
          return new RoomOpenDelegate.ValidationResult(false, "block_record(com.galvozo.devicemanager.db.BlockRecord).\n"
                  + " Expected:\n" + _infoBlockRecord + "\n"
                  + " Found:\n" + _existingBlockRecord);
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
    // No shadow tables or views, so only writes to block_record trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "block_record");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "block_record");
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecsMap) {
    // No automatic migrations; the list is empty.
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
    // The DAO's converters are recorded under its interface class.
    _typeConvertersMap.put(BlockRecordDao.class, BlockRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BlockRecordDao blockRecordDao() {
    // The volatile field makes the fast path see a fully built DAO; the lock and second check
    // ensure only one is created.
    if (blockRecordDao != null) {
      return blockRecordDao;
    } else {
      synchronized(this) {
        if(blockRecordDao == null) {
          blockRecordDao = new BlockRecordDao_Impl(this);
        }
        return blockRecordDao;
      }
    }
  }
}
