// Stand-in for Room's DBUtil.dropFtsSyncTriggers as the generated onPreMigrate calls it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package app.picture;

import androidx.room.util.DBUtil;

import connection.DbConnection;

/** Gets a database ready for a migration: drops the FTS sync triggers. */
public final class MigrationSupport {

    private MigrationSupport() {
    }

    public static void prepare(DbConnection db) {
        DBUtil.dropFtsSyncTriggers(db.connection);
    }
}
