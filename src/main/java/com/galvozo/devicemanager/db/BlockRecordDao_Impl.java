/*
 * Stores, reads and deletes rows of block_record, finding each row by its address. Public methods
 * pass a call object with the database to p5_2.c, using the flags (true, false) for the single
 * read and (false, true) for every write. Whole-record writes use a BlockRecordDaoCall with kind
 * 2, 1 or 0 for insert, update or delete, backed by the three adapters built in the constructor.
 * The address lookup, the deletes by address and of all rows, and the block-time update prepare
 * their own statements and close them in finally blocks.
 */
package com.galvozo.devicemanager.db;

import androidx.room.e_2;
import androidx.room.n1_2;
import androidx.room.r0_2;

import java.util.Collections;
import java.util.List;

import app.picture.p5_2;
import app.picture.r5_2;
import app.picture.s5_2;

/**
 * Same layout as BaseDeviceDao_Impl but for block_record, plus updateBlockTime, whose int comes
 * from SQLiteConnectionUtil.getTotalChangedRows after the update runs.
 */
public final class BlockRecordDao_Impl implements BlockRecordDao {
    /**
     * Passed to p5_2.c by every public method.
     */
    private final r0_2 database;
    private final androidx.room.c_2 deletionAdapter;
    private final e_2 insertionAdapter;
    private final androidx.room.c_2 updateAdapter;

    public static Object callDeleteAllRows(v2.a_2 connection) throws Exception {
        return deleteAllRows(connection);
    }

    public static Object callDeleteByAddress(String address, v2.a_2 connection) throws Exception {
        return deleteByAddress(address, connection);
    }

    /**
     * The record bridges take the DAO first because their helpers are instance methods; the others
     * forward to static helpers.
     */
    public static Object callDeleteRecord(BlockRecordDao_Impl dao, BlockRecord blockRecord, v2.a_2 connection) {
        return dao.deleteRecord(blockRecord, connection);
    }

    public static Object callInsertRecord(BlockRecordDao_Impl dao, BlockRecord blockRecord, v2.a_2 connection) {
        return dao.insertRecord(blockRecord, connection);
    }

    public static BlockRecord callSelectByAddress(String address, v2.a_2 connection) throws Exception {
        return selectByAddress(address, connection);
    }

    public static Object callUpdateRecord(BlockRecordDao_Impl dao, BlockRecord blockRecord, v2.a_2 connection) {
        return dao.updateRecord(blockRecord, connection);
    }

    /**
     * Takes the time before the address, the same order setBlockTime binds them: time at 1,
     * address at 2.
     */
    public static Integer callSetBlockTime(long blockTime, String address, v2.a_2 connection) throws Exception {
        return setBlockTime(blockTime, address, connection);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    public BlockRecordDao_Impl(r0_2 database) {
        this.database = database;
        // Binds address at 1 and block time at 2; OR REPLACE overwrites a row that clashes with a
        // uniqueness constraint instead of failing.
        this.insertionAdapter = new e_2() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `block_record` (`address`,`block_time`) VALUES (?,?)";
            }

            public void bind(v2.c_2 statement, BlockRecord blockRecord) {
                if (blockRecord.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, blockRecord.getAddress());
                }
                // A primitive long cannot be null, so the block time has no null branch and is
                // always bound.
                statement.b(2, blockRecord.getBlockTime());
            }

            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BlockRecord) obj);
            }
        };
        // Matches on address only; the block time of the passed record plays no part.
        this.deletionAdapter = new androidx.room.c_2() {
            @Override
            public String createQuery() {
                return "DELETE FROM `block_record` WHERE `address` = ?";
            }

            public void bind(v2.c_2 statement, BlockRecord blockRecord) {
                if (blockRecord.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, blockRecord.getAddress());
                }
            }

            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BlockRecord) obj);
            }
        };
        // Three placeholders: address, block_time, then the WHERE address.
        this.updateAdapter = new androidx.room.c_2() {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `block_record` SET `address` = ?,`block_time` = ? WHERE `address` = ?";
            }

            public void bind(v2.c_2 statement, BlockRecord blockRecord) {
                if (blockRecord.getAddress() == null) {
                    statement.p(1);
                } else {
                    statement.A(1, blockRecord.getAddress());
                }
                statement.b(2, blockRecord.getBlockTime());
                // Both address positions come from the same getter, so only block_time changes;
                // for example, record ("dev1", 5000) sets block_time to 5000 on the row "dev1".
                if (blockRecord.getAddress() == null) {
                    statement.p(3);
                } else {
                    statement.A(3, blockRecord.getAddress());
                }
            }

            @Override
            public void bind(v2.c_2 statement, Object obj) {
                bind(statement, (BlockRecord) obj);
            }
        };
    }

    @Override
    public void insertBlockRecord(BlockRecord blockRecord) {
        // Kind 2 is the insert kind in the pattern shared with BaseDeviceDaoCall.
        p5_2.c(this.database, false, true, new BlockRecordDaoCall(this, blockRecord, 2));
    }

    @Override
    public void updateBlockRecord(BlockRecord blockRecord) {
        p5_2.c(this.database, false, true, new BlockRecordDaoCall(this, blockRecord, 1));
    }

    @Override
    public int updateBlockTime(String address, long blockTime) {
        // Unboxing with intValue throws NullPointerException if p5_2.c returns null instead of an
        // Integer.
        return ((Integer) p5_2.c(this.database, false, true, new BlockTimeUpdateCall(blockTime, address, 0))).intValue();
    }

    @Override
    public BlockRecord getBlockRecord(String address) {
        // Read flags (true, false); a null result is cast to a null record.
        return (BlockRecord) p5_2.c(this.database, true, false, new com.dalravik.shesheng.database.dao.AddressDaoCall(address, 3));
    }

    @Override
    public void deleteAll() {
        p5_2.c(this.database, false, true, new n1_2(6));
    }

    @Override
    public void deleteBlockRecord(String address) {
        p5_2.c(this.database, false, true, new com.dalravik.shesheng.database.dao.AddressDaoCall(address, 4));
    }

    @Override
    public void deleteBlockRecord(BlockRecord blockRecord) {
        // Kind 0 deletes by the record's address, whatever its block time.
        p5_2.c(this.database, false, true, new BlockRecordDaoCall(this, blockRecord, 0));
    }

    /**
     * Returns null only to satisfy the Object return that the call-object path expects.
     */
    private Object insertRecord(BlockRecord blockRecord, v2.a_2 connection) {
        this.insertionAdapter.insert(connection, blockRecord);
        return null;
    }

    private Object deleteRecord(BlockRecord blockRecord, v2.a_2 connection) {
        this.deletionAdapter.handle(connection, blockRecord);
        return null;
    }

    private Object updateRecord(BlockRecord blockRecord, v2.a_2 connection) {
        this.updateAdapter.handle(connection, blockRecord);
        return null;
    }

    /**
     * Binds the address and builds a record from the first matching row only, or returns null when
     * none matches; the statement is closed in finally.
     */
    private static BlockRecord selectByAddress(String address, v2.a_2 connection) throws Exception {
        BlockRecord blockRecord;
        v2.c_2 statement = connection.s0("SELECT * FROM block_record WHERE address = ?");
        try {
            if (address == null) {
                statement.p(1);
            } else {
                statement.A(1, address);
            }
            int addressIndex = s5_2.c(statement, "address");
            int blockTimeIndex = s5_2.c(statement, "block_time");
            // An if rather than a loop, so extra matching rows are never read.
            if (statement.m0()) {
                blockRecord = new BlockRecord(statement.isNull(addressIndex) ? null : statement.P(addressIndex), statement.getLong(blockTimeIndex));
            } else {
                blockRecord = null;
            }
        } finally {
            statement.close();
        }
        return blockRecord;
    }

    /**
     * Binds the time to position 1 and the address to position 2, following the placeholder order
     * in the SQL; swapping them would compare address against the time.
     */
    private static Integer setBlockTime(long blockTime, String address, v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("UPDATE block_record SET block_time = ? WHERE address = ?");
        try {
            statement.b(1, blockTime);
            if (address == null) {
                statement.p(2);
            } else {
                statement.A(2, address);
            }
            statement.m0();
            // r5_2.b is evaluated on the same connection after the update runs and before the
            // finally block closes the statement.
            return Integer.valueOf(r5_2.b(connection));
        } finally {
            statement.close();
        }
    }

    /**
     * An address with no matching row removes nothing and still returns null.
     */
    private static Object deleteByAddress(String address, v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("DELETE FROM block_record WHERE address = ?");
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
     * Removes every row of block_record; the return inside try still runs the finally close first.
     */
    private static Object deleteAllRows(v2.a_2 connection) throws Exception {
        v2.c_2 statement = connection.s0("DELETE FROM block_record");
        try {
            statement.m0();
            return null;
        } finally {
            statement.close();
        }
    }
}
