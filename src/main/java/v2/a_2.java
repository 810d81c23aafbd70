package v2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A database connection handed to the app's Room DAO code, under the short names that code uses:
 * s0 prepares a statement (as v2.c_2). The real connection is {@link #connection}.
 */
public final class a_2 {
    public final SQLiteConnection connection;

    public a_2(SQLiteConnection connection) {
        this.connection = connection;
    }

    public c_2 s0(String sql) {
        return new c_2(connection.prepare(sql));
    }

    public SQLiteStatement prepare(String sql) {
        return connection.prepare(sql);
    }
}
