package w2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A prepared statement of the AI database under the short names its entity adapters bind with:
 * b binds a long, o a string, p a null (1-based indexes).
 */
public final class g_2 {
    public final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void b(int index, long value) {
        statement.bindLong(index, value);
    }

    public void o(int index, String value) {
        statement.bindString(index, value);
    }

    public void p(int index) {
        statement.bindNull(index);
    }
}
