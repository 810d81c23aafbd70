// Stand-in for androidx.sqlite's SQLite.execSQL as Room's generated code calls it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package app.picture;

import androidx.sqlite.SQLite;

import connection.DbConnection;

/** Runs one SQL statement on a connection. */
public final class SqlRunner {

    private SqlRunner() {
    }

    public static void exec(String sql, DbConnection db) {
        SQLite.execSQL(db.connection, sql);
    }
}
