package com.galvozo.devicemanager.db;

import kotlin.jvm.functions.Function1;

/**
 * Sets the block time of one address on a connection; returns the number of rows changed.
 */
public final class BlockTimeUpdateCall implements Function1 {
    public final long blockTime;
    public final String address;
    public final int kind;

    public BlockTimeUpdateCall(long blockTime, String address, int kind) {
        this.blockTime = blockTime;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            return BlockRecordDao_Impl.callSetBlockTime(blockTime, address, (v2.a_2) arg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
