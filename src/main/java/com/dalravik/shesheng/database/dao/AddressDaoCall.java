package com.dalravik.shesheng.database.dao;

import com.galvozo.devicemanager.db.BaseDeviceDao_Impl;
import com.galvozo.devicemanager.db.BlockRecordDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Runs one by-address query of the galvozo device databases on the connection it is given: 1
 * deletes a base device, 2 reads a base device, 3 reads a block record, any other kind deletes a
 * block record.
 */
public final class AddressDaoCall implements Function1 {
    public final String address;
    public final int kind;

    public AddressDaoCall(String address, int kind) {
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        v2.a_2 connection = arg instanceof v2.a_2 ? (v2.a_2) arg : new v2.a_2((androidx.sqlite.SQLiteConnection) arg);
        try {
            switch (kind) {
                case 1:
                    return BaseDeviceDao_Impl.callDeleteByAddress(address, connection);
                case 2:
                    return BaseDeviceDao_Impl.callSelectByAddress(address, connection);
                case 3:
                    return BlockRecordDao_Impl.callSelectByAddress(address, connection);
                default:
                    return BlockRecordDao_Impl.callDeleteByAddress(address, connection);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
