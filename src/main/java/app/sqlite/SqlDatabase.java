package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database a Room open delegate creates and validates its tables in. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase db;

    public SqlDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }
}
