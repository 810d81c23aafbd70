package v2;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement under the short names the app's Room DAO code uses (indexes: bind 1-based,
 * read 0-based): p bindNull, A bindText, b bindLong, c bindBlob, P getText, m0 step; the other
 * calls keep their names.
 */
public final class c_2 {
    public final SQLiteStatement statement;

    public c_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void p(int index) {
        statement.bindNull(index);
    }

    public void A(int index, String value) {
        statement.bindText(index, value);
    }

    public void b(int index, long value) {
        statement.bindLong(index, value);
    }

    public void c(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public String P(int index) {
        return statement.getText(index);
    }

    public boolean m0() {
        return statement.step();
    }

    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    public void close() {
        statement.close();
    }
}
