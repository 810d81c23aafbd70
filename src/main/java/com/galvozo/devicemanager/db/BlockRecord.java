/*
 * Holds an address paired with a long block time, both final and set only by the constructor.
 */
package com.galvozo.devicemanager.db;

public class BlockRecord {
    private final String address;
    private final long blockTime;

    public BlockRecord(String address, long blockTime) {
        this.address = address;
        this.blockTime = blockTime;
    }

    public String getAddress() {
        return address;
    }

    public long getBlockTime() {
        return blockTime;
    }
}
