/*
 * Stores, reads and deletes device rows in the base_device table. Each public method builds a call
 * object and passes it with the database to p5_2.c; reads pass the flags (true, false) and writes
 * pass (false, true). Whole-device inserts, updates and deletes use a BaseDeviceDaoCall, which
 * reaches callInsertDevice, callUpdateDevice or callDeleteDevice and from there the three
 * statement adapters built once in the constructor. The address lookup, the full list and the bulk
 * delete prepare their own statements and close them in finally blocks.
 */
package com.galvozo.devicemanager.db;


import androidx.lifecycle.a0_2;
import androidx.room.e_2;
import androidx.room.n1_2;
import androidx.room.o_2;
import androidx.room.r0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.picture.p5_2;
import app.picture.s5_2;

/**
 * DAO for base_device. Each public method hands the database and a call object to DBUtil.c, and the
 * call object routes back to a private method through the static call* bridges.
 */
public final class BaseDeviceDao_Impl implements BaseDeviceDao {
    /**
     * Passed to p5_2.c by every public method and asked for its invalidation tracker by
     * getBaseDevices.
     */
    private final r0_2 database;
    private final androidx.room.c_2 deletionAdapter;
    private final e_2 insertionAdapter;
    private final androidx.room.c_2 updateAdapter;

    /**
     * The bridges for insert, update and delete take the DAO as their first argument because the
     * helpers they reach are instance methods; the others forward to static helpers.
     */
    public static Object callDeleteAllRows(v2.a_2 connection) throws Exception {
        return deleteAllRows(connection);
    }

    public static Object callDeleteByAddress(String address, v2.a_2 connection) throws Exception {
        return deleteByAddress(address, connection);
    }

    public static Object callDeleteDevice(BaseDeviceDao_Impl dao, BaseDevice baseDevice, v2.a_2 connection) {
        return dao.deleteDevice(baseDevice, connection);
    }

    public static Object callInsertDevice(BaseDeviceDao_Impl dao, BaseDevice baseDevice, v2.a_2 connection) {
        return dao.insertDevice(baseDevice, connection);
    }

    public static List callReadAllDevices(v2.a_2 connection) throws Exception {
        return readAllDevices(connection);
    }

    public static BaseDevice callSelectByAddress(String address, v2.a_2 connection) throws Exception {
        return selectByAddress(address, connection);
    }

    public static Object callUpdateDevice(BaseDeviceDao_Impl dao, BaseDevice baseDevice, v2.a_2 connection) {
        return dao.updateDevice(baseDevice, connection);
    }

    /**
     * Returns an empty list because the three columns are bound and read as strings and a byte
     * array without conversion.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    public BaseDeviceDao_Impl(r0_2 database) {
        this.database = database;
        // Binds in the order of the INSERT placeholders: 1 address, 2 name, 3 random. OR REPLACE
        // makes an insert that clashes with a uniqueness constraint overwrite the existing row
        // instead of failing.
        this.insertionAdapter = new e_2() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `base_device` (`address`,`name`,`random`) VALUES (?,?,?)";
            }

            // Each field takes its own branch when null, so a device with no name or no random
            // still fills all three positions.
            public void bind(v2.c_2 statement, BaseDevice baseDevice) {
                if (baseDevice.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, baseDevice.getAddress());
                }
                if (baseDevice.getName() == null) {
                    statement.p(2);
                } else {
                    statement.A(2, baseDevice.getName());
                }
                if (baseDevice.getRandom() == null) {
                    statement.p(3);
                } else {
                    statement.c(3, baseDevice.getRandom());
                }
            }

            // Untyped override; the cast throws ClassCastException for anything that is not a
            // BaseDevice.
            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BaseDevice) obj);
            }
        };
        // The DELETE matches on address alone, so only that field is bound; the name and random of
        // the passed device play no part.
        this.deletionAdapter = new androidx.room.c_2() {
            @Override
            public String createQuery() {
                return "DELETE FROM `base_device` WHERE `address` = ?";
            }

            public void bind(v2.c_2 statement, BaseDevice baseDevice) {
                if (baseDevice.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, baseDevice.getAddress());
                }
            }

            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BaseDevice) obj);
            }
        };
        // The query has four placeholders: three SET values, then the WHERE key.
        this.updateAdapter = new androidx.room.c_2() {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `base_device` SET `address` = ?,`name` = ?,`random` = ? WHERE `address` = ?";
            }

            public void bind(v2.c_2 statement, BaseDevice baseDevice) {
                if (baseDevice.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, baseDevice.getAddress());
                }
                if (baseDevice.getName() == null) {
                    statement.p(2);
                } else {
                    statement.A(2, baseDevice.getName());
                }
                if (baseDevice.getRandom() == null) {
                    statement.p(3);
                } else {
                    statement.c(3, baseDevice.getRandom());
                }
                // Position 4 is bound from the same getter as position 1, so the row keeps its
                // address and only name and random change; for example, device "dev1" with a new
                // name rewrites the row whose address is "dev1".
                if (baseDevice.getAddress() == null) {
                    statement.p(4);
                } else {
                    statement.A(4, baseDevice.getAddress());
                }
            }

            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BaseDevice) obj);
            }
        };
    }

    @Override
    public void insertBaseDevice(BaseDevice baseDevice) {
        // Kind 2 has no case of its own in BaseDeviceDaoCall.invoke, so it reaches the insert
        // branch.
        p5_2.c(this.database, false, true, new BaseDeviceDaoCall(this, baseDevice, 2));
    }

    @Override
    public void updateBaseDevice(BaseDevice baseDevice) {
        // Kind 1 selects the update branch, which rewrites the row found by this device's address.
        p5_2.c(this.database, false, true, new BaseDeviceDaoCall(this, baseDevice, 1));
    }

    @Override
    public a0_2 getBaseDevices() {
        androidx.room.InvalidationTracker invalidationTracker = this.database.getInvalidationTracker();
        String[] tableNames = {"base_device"};
        n1_2 queryBlock = new n1_2(5);
        // getClass() throws NullPointerException if the tracker is null, before the returned a0_2
        // is built.
        invalidationTracker.getClass();
        // the tracker checks the table names and builds the LiveData that reruns the query on
        // every change of base_device; its values are passed on to the returned a0_2
        a0_2 devices = new a0_2();
        devices.addSource(invalidationTracker.createLiveData(tableNames, false, queryBlock), devices::k);
        return devices;
    }

    @Override
    public BaseDevice getBaseDevice(String address) {
        // Reads pass (true, false) where writes pass (false, true); a null result from p5_2.c is
        // cast to a null device.
        return (BaseDevice) p5_2.c(this.database, true, false, new com.dalravik.shesheng.database.dao.AddressDaoCall(address, 2));
    }

    @Override
    public void deleteBaseDevice(String address) {
        p5_2.c(this.database, false, true, new com.dalravik.shesheng.database.dao.AddressDaoCall(address, 1));
    }

    @Override
    public void deleteAll() {
        p5_2.c(this.database, false, true, new n1_2(4));
    }

    @Override
    public void deleteBaseDevice(BaseDevice baseDevice) {
        // Kind 0 selects the delete branch, which finds the row by this device's address only.
        p5_2.c(this.database, false, true, new BaseDeviceDaoCall(this, baseDevice, 0));
    }

    /**
     * Returns null only because the call object's invoke must return an Object; insertBaseDevice
     * discards it.
     */
    private Object insertDevice(BaseDevice baseDevice, v2.a_2 connection) {
        this.insertionAdapter.insert(connection, baseDevice);
        return null;
    }

    private Object deleteDevice(BaseDevice baseDevice, v2.a_2 connection) {
        this.deletionAdapter.handle(connection, baseDevice);
        return null;
    }

    private Object updateDevice(BaseDevice baseDevice, v2.a_2 connection) {
        this.updateAdapter.handle(connection, baseDevice);
        return null;
    }

    /**
     * Builds a device from the matching row, with null columns becoming null fields, or returns
     * null when no row matches. The statement is closed in finally, so it is released even when
     * binding or reading throws.
     */
    private static BaseDevice selectByAddress(String address, v2.a_2 connection) throws Exception {
        BaseDevice baseDevice;
        v2.c_2 statement = connection.s0("SELECT * FROM base_device WHERE address = ?");
        try {
            if (address == null) {
                statement.p(1);
            } else {
                statement.A(1, address);
            }
            int addressIndex = s5_2.c(statement, "address");
            int nameIndex = s5_2.c(statement, "name");
            int randomIndex = s5_2.c(statement, "random");
            // An if rather than a loop: at most one device is built, even if several rows matched.
            if (statement.m0()) {
                baseDevice = new BaseDevice(statement.isNull(addressIndex) ? null : statement.P(addressIndex), statement.isNull(nameIndex) ? null : statement.P(nameIndex), statement.isNull(randomIndex) ? null : statement.getBlob(randomIndex));
            } else {
                baseDevice = null;
            }
        } finally {
            statement.close();
        }
        return baseDevice;
    }

    /**
     * Builds one device per row in result order; an empty table gives an empty list, never null.
     * No placeholder, so nothing is bound.
     */
    private static List readAllDevices(v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("SELECT * FROM base_device");
        try {
            int addressIndex = s5_2.c(statement, "address");
            int nameIndex = s5_2.c(statement, "name");
            int randomIndex = s5_2.c(statement, "random");
            ArrayList devices = new ArrayList();
            while (statement.m0()) {
                devices.add(new BaseDevice(statement.isNull(addressIndex) ? null : statement.P(addressIndex), statement.isNull(nameIndex) ? null : statement.P(nameIndex), statement.isNull(randomIndex) ? null : statement.getBlob(randomIndex)));
            }
            return devices;
        } finally {
            statement.close();
        }
    }

    /**
     * An address with no matching row removes nothing and still returns null.
     */
    private static Object deleteByAddress(String address, v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("DELETE FROM base_device WHERE address = ?");
        try {
            if (address == null) {
                statement.p(1);
            } else {
                statement.A(1, address);
            }
            statement.m0();
        } finally {
            statement.close();
        }
        return null;
    }

    /**
     * The return inside try still runs the finally close before the caller gets null.
     */
    private static Object deleteAllRows(v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("DELETE FROM base_device");
        try {
            statement.m0();
            return null;
        } finally {
            statement.close();
        }
    }
}
