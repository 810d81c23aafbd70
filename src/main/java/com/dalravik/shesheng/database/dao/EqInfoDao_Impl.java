/*
 * Stores, replaces, deletes and reads equalizer records in the eq_info table through Room. Each
 * public method wraps its work in a task object and runs it with DBUtil.performBlocking. Writes go
 * through the insert or delete adapter built in the constructor. Reads run their own SELECT
 * statements and map each row to an entity. The frequency and gain lists are stored as text,
 * written by Converters on the way in and parsed back on the way out. The shared state is the
 * database and the two adapters, all set once in the constructor and never reassigned.
 */
package com.dalravik.shesheng.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.n1_2;

import com.dalravik.shesheng.database.Converters;
import com.dalravik.shesheng.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class EqInfoDao_Impl implements EqInfoDao {
    private final RoomDatabase db;
    /**
     * Built once and reused for every insert; it holds the upsert SQL and the way an entity's
     * fields fill its six placeholders.
     */
    private final EntityInsertAdapter insertAdapter;
    /**
     * Matches rows only by the pair device_tag and custom_index, so every other field of the
     * entity passed in is ignored.
     */
    private final EntityDeleteOrUpdateAdapter deleteAdapter;

    public EqInfoDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter() {
            @Override // androidx.room.EntityInsertAdapter
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a unique constraint get replaced instead
                // of failing the insert, so re-adding a record whose key already exists overwrites
                // it.
                return "INSERT OR REPLACE INTO `eq_info` (`device_tag`,`name`,`is_custom`,`custom_index`,`freq`,`gain`) VALUES (?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order in the query: tag, name, custom
            // flag, index, freq text, gain text.
            public void bind(SQLiteStatement supportSQLiteStatement, EqInfoEntity eqInfoEntity) {
                if (eqInfoEntity.getDeviceTag() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindText(1, eqInfoEntity.getDeviceTag());
                }
                if (eqInfoEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindText(2, eqInfoEntity.getName());
                }
                // The boolean is stored as an integer, 1 for true and 0 for false; the read
                // methods treat any non-zero value as true.
                supportSQLiteStatement.bindLong(3, eqInfoEntity.isCustom() ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, eqInfoEntity.getCustomIndex());
                // The list becomes a single text value; a null result is stored as SQL NULL rather
                // than as text.
                String strListIntToStr = Converters.listIntToStr(eqInfoEntity.getFreq());
                if (strListIntToStr == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindText(5, strListIntToStr);
                }
                String strListFloatToStr = Converters.listFloatToStr(eqInfoEntity.getGain());
                if (strListFloatToStr == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindText(6, strListFloatToStr);
                }
            }

            @Override // androidx.room.EntityInsertAdapter
            public void bind(SQLiteStatement statement, Object value) {
                bind(statement, (EqInfoEntity) value);
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override // androidx.room.EntityDeleteOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `eq_info` WHERE `device_tag` = ? AND `custom_index` = ?";
            }

            public void bind(SQLiteStatement supportSQLiteStatement, EqInfoEntity eqInfoEntity) {
                // A null tag binds NULL, and since NULL = ? is never true in SQL, such an entity
                // deletes no rows.
                if (eqInfoEntity.getDeviceTag() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindText(1, eqInfoEntity.getDeviceTag());
                }
                supportSQLiteStatement.bindLong(2, eqInfoEntity.getCustomIndex());
            }

            @Override // androidx.room.EntityDeleteOrUpdateAdapter
            public void bind(SQLiteStatement statement, Object value) {
                bind(statement, (EqInfoEntity) value);
            }
        };
    }

    // Entry points used by the transaction callbacks.
    public static EqInfoEntity invokeGetEqInfo(String str, int i, SQLiteConnection connection) throws Exception {
        return readEqInfo(str, i, connection);
    }

    public static List invokeGetEqInfoList(SQLiteConnection connection) throws Exception {
        return readEqInfoList(connection);
    }

    /**
     * Static bridge into the private insert method; it takes the instance because the adapters are
     * per-instance fields.
     */
    public static Object invokeAddEqInfo(EqInfoDao_Impl impl, EqInfoEntity eqInfoEntity, SQLiteConnection connection) {
        return impl.insertEqInfo(eqInfoEntity, connection);
    }

    public static Object invokeRemoveEqInfo(EqInfoDao_Impl impl, EqInfoEntity eqInfoEntity, SQLiteConnection connection) {
        return impl.deleteEqInfo(eqInfoEntity, connection);
    }

    @Override // com.dalravik.shesheng.database.dao.EqInfoDao
    public void addEqInfo(EqInfoEntity eqInfoEntity) {
        // The flags mark this as a write (not read-only) run inside a transaction; kind 0 is
        // passed for the add operation.
        DBUtil.performBlocking(this.db, false, true, new EqInfoWriteTask(this, eqInfoEntity, 0));
    }

    private Object insertEqInfo(EqInfoEntity eqInfoEntity, SQLiteConnection supportSQLiteDatabase) {
        this.insertAdapter.insert(supportSQLiteDatabase, eqInfoEntity);
        // Returns null only because the callback shape needs an Object result; addEqInfo itself
        // returns nothing.
        return null;
    }

    @Override // com.dalravik.shesheng.database.dao.EqInfoDao
    public void removeEqInfo(EqInfoEntity eqInfoEntity) {
        // Same write-in-transaction setup as addEqInfo, with kind 1 passed for removal.
        DBUtil.performBlocking(this.db, false, true, new EqInfoWriteTask(this, eqInfoEntity, 1));
    }

    private Object deleteEqInfo(EqInfoEntity eqInfoEntity, SQLiteConnection supportSQLiteDatabase) {
        // Deletes the rows matched by the adapter's key pair; matching no row is not an error.
        this.deleteAdapter.handle(supportSQLiteDatabase, eqInfoEntity);
        return null;
    }

    @Override // com.dalravik.shesheng.database.dao.EqInfoDao
    public EqInfoEntity getEqInfo(String str, int i) {
        // Runs read-only and outside a transaction; the result is null when no row matches.
        return (EqInfoEntity) DBUtil.performBlocking(this.db, true, false, new EqInfoReadTask(str, i, 0));
    }

    private static EqInfoEntity readEqInfo(String str, int i, SQLiteConnection __db) throws Exception {
        EqInfoEntity __entity;
        String __sql = "SELECT * FROM eq_info WHERE device_tag = ? and custom_index = ?";
        SQLiteStatement __statement = __db.prepare(__sql);
        try {
            // A null tag binds NULL, which never compares equal in SQL, so the lookup then finds
            // nothing and returns null.
            if (str == null) {
                __statement.bindNull(1);
            } else {
                __statement.bindText(1, str);
            }
            __statement.bindLong(2, i);
            // Column positions are looked up by name once, before stepping, so the mapping does
            // not depend on the table's column order.
            int i3 = SQLiteStatementUtil.getColumnIndex(__statement, "device_tag");
            int i4 = SQLiteStatementUtil.getColumnIndex(__statement, "name");
            int i5 = SQLiteStatementUtil.getColumnIndex(__statement, "is_custom");
            int i6 = SQLiteStatementUtil.getColumnIndex(__statement, "custom_index");
            int i7 = SQLiteStatementUtil.getColumnIndex(__statement, "freq");
            int i8 = SQLiteStatementUtil.getColumnIndex(__statement, "gain");
            // Only the first matching row is read; if none match, the method returns null rather
            // than an empty entity.
            if (__statement.step()) {
                EqInfoEntity eqInfoEntity = new EqInfoEntity();
                eqInfoEntity.setDeviceTag(__statement.isNull(i3) ? null : __statement.getText(i3));
                eqInfoEntity.setName(__statement.isNull(i4) ? null : __statement.getText(i4));
                // The stored values 1 and 0 read back as true and false.
                eqInfoEntity.setCustom(((int) __statement.getLong(i5)) != 0);
                eqInfoEntity.setCustomIndex((int) __statement.getLong(i6));
                eqInfoEntity.setFreq(Converters.strToListInt(__statement.isNull(i7) ? null : __statement.getText(i7)));
                eqInfoEntity.setGain(Converters.strToListFloat(__statement.isNull(i8) ? null : __statement.getText(i8)));
                __entity = eqInfoEntity;
            } else {
                __entity = null;
            }
            return __entity;
        } finally {
            // The statement is closed on every path, including when binding, stepping or
            // conversion throws.
            __statement.close();
        }
    }

    @Override // com.dalravik.shesheng.database.dao.EqInfoDao
    public List<EqInfoEntity> getEqInfoList() {
        // Read-only and outside a transaction, like getEqInfo.
        return (List) DBUtil.performBlocking(this.db, true, false, new n1_2(3));
    }

    private static List readEqInfoList(SQLiteConnection __db) throws Exception {
        String __sql = "SELECT * FROM eq_info";
        SQLiteStatement __statement = __db.prepare(__sql);
        try {
            int i4 = SQLiteStatementUtil.getColumnIndex(__statement, "device_tag");
            int i5 = SQLiteStatementUtil.getColumnIndex(__statement, "name");
            int i6 = SQLiteStatementUtil.getColumnIndex(__statement, "is_custom");
            int i7 = SQLiteStatementUtil.getColumnIndex(__statement, "custom_index");
            int i8 = SQLiteStatementUtil.getColumnIndex(__statement, "freq");
            int i9 = SQLiteStatementUtil.getColumnIndex(__statement, "gain");
            // An empty table gives an empty list, never null.
            List<EqInfoEntity> itemList = new ArrayList<>();
            // Each step advances one row, mapped the same way as in readEqInfo; with no ORDER BY,
            // the list follows whatever order SQLite returns.
            while (__statement.step()) {
                EqInfoEntity item = new EqInfoEntity();
                item.setDeviceTag(__statement.isNull(i4) ? null : __statement.getText(i4));
                item.setName(__statement.isNull(i5) ? null : __statement.getText(i5));
                item.setCustom(((int) __statement.getLong(i6)) != 0);
                item.setCustomIndex((int) __statement.getLong(i7));
                item.setFreq(Converters.strToListInt(__statement.isNull(i8) ? null : __statement.getText(i8)));
                item.setGain(Converters.strToListFloat(__statement.isNull(i9) ? null : __statement.getText(i9)));
                itemList.add(item);
            }
            return itemList;
        } finally {
            __statement.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Always returns the same shared immutable empty list.
        return Collections.emptyList();
    }
}
