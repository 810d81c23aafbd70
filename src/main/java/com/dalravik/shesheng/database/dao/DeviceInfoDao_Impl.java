/*
 * Implements DeviceInfoDao over the device_info table with two statement adapters built once in
 * the constructor: an INSERT OR REPLACE for addDevice and a DELETE by mac for removeDevice. Writes
 * and reads both go through p5_2.c with the database. Writes pass the flags false, true and reads
 * pass true, false, and each lambda works on the connection it is handed. Each read prepares a
 * SELECT, finds every column index by name, copies each row into a new DeviceInfoEntity and closes
 * the statement in a finally block.
 */
package com.dalravik.shesheng.database.dao;

import androidx.room.e_2;
import androidx.room.r0_2;

import com.dalravik.shesheng.database.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.picture.p5_2;
import app.picture.s5_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  private final r0_2 __db;

  // Its query and its bind order must agree: placeholder n takes the nth column listed in the
  // INSERT.
  private final e_2<DeviceInfoEntity> __insertAdapterOfDeviceInfoEntity;

  private final androidx.room.c_2<DeviceInfoEntity> __deleteAdapterOfDeviceInfoEntity;

  public DeviceInfoDao_Impl(final r0_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfDeviceInfoEntity = new e_2<DeviceInfoEntity>() {
      @Override
      public String createQuery() {
        // OR REPLACE makes addDevice an upsert. A row with the same mac, the primary key, is
        // replaced whole, so whatever the entity holds overwrites every stored column.
        return "INSERT OR REPLACE INTO `device_info` (`mac`,`ble_mac`,`product_id`,`device_name`,`location`,`longitude`,`latitude`,`last_connect_time`,`last_disconnect_time`,`last_record_time`,`license`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final v2.c_2 statement,
          final DeviceInfoEntity entity) {
        // Each String column branches on null because a null value takes a different statement
        // call than a present one. mac is NOT NULL in the table, so an entity without a mac cannot
        // be stored.
        if (entity.getMac() == null) {
          statement.p(1);
        } else {
          statement.A(1, entity.getMac());
        }
        if (entity.getBleMac() == null) {
          statement.p(2);
        } else {
          statement.A(2, entity.getBleMac());
        }
        // Primitive columns need no null check: productId fills position 3, and the three long
        // times fill 8 to 10 below.
        statement.b(3, entity.getProductId());
        if (entity.getDeviceName() == null) {
          statement.p(4);
        } else {
          statement.A(4, entity.getDeviceName());
        }
        if (entity.getLocation() == null) {
          statement.p(5);
        } else {
          statement.A(5, entity.getLocation());
        }
        if (entity.getLongitude() == null) {
          statement.p(6);
        } else {
          statement.A(6, entity.getLongitude());
        }
        if (entity.getLatitude() == null) {
          statement.p(7);
        } else {
          statement.A(7, entity.getLatitude());
        }
        statement.b(8, entity.getLastConnectTime());
        statement.b(9, entity.getLastDisConnectTime());
        statement.b(10, entity.getLastRecordTime());
        if (entity.getLicense() == null) {
          statement.p(11);
        } else {
          statement.A(11, entity.getLicense());
        }
      }
    };
    // Deletes match on mac only, so every other field of the passed entity is ignored, and a mac
    // with no row deletes nothing.
    this.__deleteAdapterOfDeviceInfoEntity = new androidx.room.c_2<DeviceInfoEntity>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_info` WHERE `mac` = ?";
      }

      @Override
      public void bind(final v2.c_2 statement, final DeviceInfoEntity entity) {
        if (entity.getMac() == null) {
          statement.p(1);
        } else {
          statement.A(1, entity.getMac());
        }
      }
    };
  }

  @Override
  public void addDevice(final DeviceInfoEntity entity) {
    // The write runs inside p5_2.c with the flags false, true, the reverse of the pair the reads
    // below pass.
    p5_2.c(__db, false, true, (db) -> {
      __insertAdapterOfDeviceInfoEntity.insert(db, entity);
      return null;
    });
  }

  @Override
  public void removeDevice(final DeviceInfoEntity entity) {
    p5_2.c(__db, false, true, (db) -> {
      __deleteAdapterOfDeviceInfoEntity.handle(db, entity);
      return null;
    });
  }

  /** The insert step of addDevice on an open connection. */
  static Object invokeAddDevice(DeviceInfoDao_Impl dao, DeviceInfoEntity entity, androidx.sqlite.SQLiteConnection connection) {
    // Makes the same adapter call as the addDevice lambda, but on a connection the caller
    // supplies, with no p5_2.c wrapper here.
    dao.__insertAdapterOfDeviceInfoEntity.insert(connection, entity);
    return null;
  }

  /** The delete step of removeDevice on an open connection. */
  static Object invokeRemoveDevice(DeviceInfoDao_Impl dao, DeviceInfoEntity entity, androidx.sqlite.SQLiteConnection connection) {
    // Makes the same adapter call as the removeDevice lambda, on a connection the caller supplies.
    dao.__deleteAdapterOfDeviceInfoEntity.handle(connection, entity);
    return null;
  }

  @Override
  public DeviceInfoEntity getDeviceInfo(final String mac) {
    // mac is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM device_info WHERE mac = ?";
    return p5_2.c(__db, true, false, (_connection) -> {
      final v2.c_2 _stmt = _connection.s0(_sql);
      try {
        int _argIndex = 1;
        // Whichever branch runs, a null mac finds no row, because the mac column is NOT NULL and
        // holds no nulls.
        if (mac == null) {
          _stmt.p(_argIndex);
        } else {
          _stmt.A(_argIndex, mac);
        }
        // Indices are looked up by column name, so they stay correct even if SELECT * returns the
        // columns in a different order from the entity's fields.
        final int _cursorIndexOfMac = s5_2.c(_stmt, "mac");
        final int _cursorIndexOfBleMac = s5_2.c(_stmt, "ble_mac");
        final int _cursorIndexOfProductId = s5_2.c(_stmt, "product_id");
        final int _cursorIndexOfDeviceName = s5_2.c(_stmt, "device_name");
        final int _cursorIndexOfLocation = s5_2.c(_stmt, "location");
        final int _cursorIndexOfLongitude = s5_2.c(_stmt, "longitude");
        final int _cursorIndexOfLatitude = s5_2.c(_stmt, "latitude");
        final int _cursorIndexOfLastConnectTime = s5_2.c(_stmt, "last_connect_time");
        final int _cursorIndexOfLastDisConnectTime = s5_2.c(_stmt, "last_disconnect_time");
        final int _cursorIndexOfLastRecordTime = s5_2.c(_stmt, "last_record_time");
        final int _cursorIndexOfLicense = s5_2.c(_stmt, "license");
        final DeviceInfoEntity _result;
        // Only the first true result from m0 is used; when it is false the method returns null
        // rather than an empty entity.
        if (_stmt.m0()) {
          _result = new DeviceInfoEntity();
          if (_stmt.isNull(_cursorIndexOfMac)) {
            _result.setMac(null);
          } else {
            _result.setMac(_stmt.P(_cursorIndexOfMac));
          }
          if (_stmt.isNull(_cursorIndexOfBleMac)) {
            _result.setBleMac(null);
          } else {
            _result.setBleMac(_stmt.P(_cursorIndexOfBleMac));
          }
          final int _tmpProductId;
          // product_id is read as a long and narrowed to int, so a stored value outside int range
          // wraps; for example, 2147483648 becomes -2147483648.
          _tmpProductId = (int) (_stmt.getLong(_cursorIndexOfProductId));
          _result.setProductId(_tmpProductId);
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _result.setDeviceName(null);
          } else {
            _result.setDeviceName(_stmt.P(_cursorIndexOfDeviceName));
          }
          if (_stmt.isNull(_cursorIndexOfLocation)) {
            _result.setLocation(null);
          } else {
            _result.setLocation(_stmt.P(_cursorIndexOfLocation));
          }
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _result.setLongitude(null);
          } else {
            _result.setLongitude(_stmt.P(_cursorIndexOfLongitude));
          }
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _result.setLatitude(null);
          } else {
            _result.setLatitude(_stmt.P(_cursorIndexOfLatitude));
          }
          final long _tmpLastConnectTime;
          // The time columns are NOT NULL, and rows carried over by MIGRATION_2_3 hold its default
          // of 0, so both connect times read 0 for them.
          _tmpLastConnectTime = _stmt.getLong(_cursorIndexOfLastConnectTime);
          _result.setLastConnectTime(_tmpLastConnectTime);
          final long _tmpLastDisConnectTime;
          _tmpLastDisConnectTime = _stmt.getLong(_cursorIndexOfLastDisConnectTime);
          _result.setLastDisConnectTime(_tmpLastDisConnectTime);
          final long _tmpLastRecordTime;
          _tmpLastRecordTime = _stmt.getLong(_cursorIndexOfLastRecordTime);
          _result.setLastRecordTime(_tmpLastRecordTime);
          if (_stmt.isNull(_cursorIndexOfLicense)) {
            _result.setLicense(null);
          } else {
            _result.setLicense(_stmt.P(_cursorIndexOfLicense));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a read throws, before the exception
        // leaves the lambda.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DeviceInfoEntity> getDeviceInfoList() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns, and callers
    // should not rely on it.
    final String _sql = "SELECT * FROM device_info";
    return p5_2.c(__db, true, false, (_connection) -> {
      final v2.c_2 _stmt = _connection.s0(_sql);
      try {
        final int _cursorIndexOfMac = s5_2.c(_stmt, "mac");
        final int _cursorIndexOfBleMac = s5_2.c(_stmt, "ble_mac");
        final int _cursorIndexOfProductId = s5_2.c(_stmt, "product_id");
        final int _cursorIndexOfDeviceName = s5_2.c(_stmt, "device_name");
        final int _cursorIndexOfLocation = s5_2.c(_stmt, "location");
        final int _cursorIndexOfLongitude = s5_2.c(_stmt, "longitude");
        final int _cursorIndexOfLatitude = s5_2.c(_stmt, "latitude");
        final int _cursorIndexOfLastConnectTime = s5_2.c(_stmt, "last_connect_time");
        final int _cursorIndexOfLastDisConnectTime = s5_2.c(_stmt, "last_disconnect_time");
        final int _cursorIndexOfLastRecordTime = s5_2.c(_stmt, "last_record_time");
        final int _cursorIndexOfLicense = s5_2.c(_stmt, "license");
        final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>();
        // Each true result from m0 adds one new entity, so an empty table gives an empty list,
        // never null.
        while (_stmt.m0()) {
          final DeviceInfoEntity _item;
          _item = new DeviceInfoEntity();
          if (_stmt.isNull(_cursorIndexOfMac)) {
            _item.setMac(null);
          } else {
            _item.setMac(_stmt.P(_cursorIndexOfMac));
          }
          if (_stmt.isNull(_cursorIndexOfBleMac)) {
            _item.setBleMac(null);
          } else {
            _item.setBleMac(_stmt.P(_cursorIndexOfBleMac));
          }
          final int _tmpProductId;
          _tmpProductId = (int) (_stmt.getLong(_cursorIndexOfProductId));
          _item.setProductId(_tmpProductId);
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _item.setDeviceName(null);
          } else {
            _item.setDeviceName(_stmt.P(_cursorIndexOfDeviceName));
          }
          if (_stmt.isNull(_cursorIndexOfLocation)) {
            _item.setLocation(null);
          } else {
            _item.setLocation(_stmt.P(_cursorIndexOfLocation));
          }
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _item.setLongitude(null);
          } else {
            _item.setLongitude(_stmt.P(_cursorIndexOfLongitude));
          }
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _item.setLatitude(null);
          } else {
            _item.setLatitude(_stmt.P(_cursorIndexOfLatitude));
          }
          final long _tmpLastConnectTime;
          _tmpLastConnectTime = _stmt.getLong(_cursorIndexOfLastConnectTime);
          _item.setLastConnectTime(_tmpLastConnectTime);
          final long _tmpLastDisConnectTime;
          _tmpLastDisConnectTime = _stmt.getLong(_cursorIndexOfLastDisConnectTime);
          _item.setLastDisConnectTime(_tmpLastDisConnectTime);
          final long _tmpLastRecordTime;
          _tmpLastRecordTime = _stmt.getLong(_cursorIndexOfLastRecordTime);
          _item.setLastRecordTime(_tmpLastRecordTime);
          if (_stmt.isNull(_cursorIndexOfLicense)) {
            _item.setLicense(null);
          } else {
            _item.setLicense(_stmt.P(_cursorIndexOfLicense));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // No type converters are needed, because every column maps straight to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
