// Stand-in for Room's TableInfo.read as the generated schema check calls it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package app.picture;

import androidx.room.util.TableInfo;

import connection.DbConnection;

import schema.TableSpec;

/** Reads a table's schema from the database. */
public final class TableSpecs {

    private TableSpecs() {
    }

    public static TableSpec read(String table, DbConnection db) {
        return new TableSpec(TableInfo.read(db.connection, table));
    }
}
