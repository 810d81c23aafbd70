package app.picture;

import androidx.room.util.SQLiteConnectionUtil;

/** The number of rows the last statement changed (Room's getTotalChangedRows). */
public final class r5_2 {

    private r5_2() {
    }

    public static int b(v2.a_2 connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection.connection);
    }
}
