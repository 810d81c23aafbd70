package androidx.room;

import androidx.sqlite.SQLiteConnection;

import com.dalravik.shesheng.database.dao.EqInfoDao_Impl;
import com.galvozo.devicemanager.db.BaseDeviceDao_Impl;
import com.galvozo.devicemanager.db.BlockRecordDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * The DAO query blocks that take nothing but the connection, run through
 * DBUtil.performBlocking: 3 reads every EQ preset row, 4 deletes every base device, 5 reads every
 * base device (the list behind getBaseDevices), 6 deletes every block record.
 */
public final class n1_2 implements Function1<Object, Object> {
    public final int kind;

    public n1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // the block gets either Room's connection or the app's v2.a_2 wrapper of it
        v2.a_2 wrapped = arg instanceof v2.a_2 ? (v2.a_2) arg : new v2.a_2((SQLiteConnection) arg);
        SQLiteConnection connection = wrapped.connection;
        try {
            switch (kind) {
                case 3:
                    return EqInfoDao_Impl.invokeGetEqInfoList(connection);
                case 4:
                    return BaseDeviceDao_Impl.callDeleteAllRows(wrapped);
                case 5:
                    return BaseDeviceDao_Impl.callReadAllDevices(wrapped);
                case 6:
                    return BlockRecordDao_Impl.callDeleteAllRows(wrapped);
                default:
                    throw new IllegalArgumentException("unknown query block " + kind);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
