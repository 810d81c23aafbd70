package app.picture;

import androidx.room.util.TableInfo;

/** Reads a table's schema from the database (Room's TableInfo.read), as the app's Room code calls it. */
public final class u5 {

    private u5() {
    }

    public static s2.l_2 b(String table, v2.a_2 connection) {
        return new s2.l_2(TableInfo.read(connection.connection, table));
    }
}
