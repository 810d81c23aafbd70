// Stand-in for androidx.sqlite's SQLiteConnection as Room's generated open delegates get it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package connection;

import androidx.sqlite.SQLiteConnection;

/** A database connection handed to the generated schema code; the real connection is {@link #connection}. */
public final class DbConnection {
    public final SQLiteConnection connection;

    public DbConnection(SQLiteConnection connection) {
        this.connection = connection;
    }
}
