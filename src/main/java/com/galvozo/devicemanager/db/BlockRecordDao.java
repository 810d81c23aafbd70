/*
 * Declares insert, update, lookup and delete operations on block records; single-record lookups,
 * block-time updates and deletes go by device address.
 */
package com.galvozo.devicemanager.db;

/**
 * Block records are keyed by device address.
 */
public interface BlockRecordDao {
    void insertBlockRecord(BlockRecord blockRecord);

    void updateBlockRecord(BlockRecord blockRecord);

    int updateBlockTime(String address, long blockTime);

    BlockRecord getBlockRecord(String address);

    void deleteAll();

    void deleteBlockRecord(String address);

    void deleteBlockRecord(BlockRecord blockRecord);
}
