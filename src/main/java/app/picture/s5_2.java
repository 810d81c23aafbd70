package app.picture;

import androidx.room.util.SQLiteStatementUtil;

/** Room's SQLiteStatementUtil as the app's DAOs call it: c = getColumnIndexOrThrow. */
public final class s5_2 {

    private s5_2() {
    }

    public static int c(v2.c_2 statement, String column) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, column);
    }
}
