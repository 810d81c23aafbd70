package app.picture;

import androidx.sqlite.SQLite;

/** Runs one SQL statement on a connection (androidx.sqlite's execSQL), as the app's Room code calls it. */
public final class t7_2 {

    private t7_2() {
    }

    public static void a(String sql, v2.a_2 connection) {
        SQLite.execSQL(connection.connection, sql);
    }
}
