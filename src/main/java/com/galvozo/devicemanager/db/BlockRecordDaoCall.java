package com.galvozo.devicemanager.db;

import kotlin.jvm.functions.Function1;

/**
 * Runs a delete (0), update (1) or insert (any other kind) of a block record on a connection,
 * as BaseDeviceDaoCall does for devices.
 */
public final class BlockRecordDaoCall implements Function1 {
    public final int kind;
    public final BlockRecordDao_Impl impl;
    public final BlockRecord record;

    public BlockRecordDaoCall(BlockRecordDao_Impl impl, BlockRecord record, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.record = record;
    }

    @Override
    public final Object invoke(Object arg) {
        v2.a_2 connection = (v2.a_2) arg;
        switch (kind) {
            case 0:
                return BlockRecordDao_Impl.callDeleteRecord(impl, record, connection);
            case 1:
                return BlockRecordDao_Impl.callUpdateRecord(impl, record, connection);
            default:
                return BlockRecordDao_Impl.callInsertRecord(impl, record, connection);
        }
    }
}
