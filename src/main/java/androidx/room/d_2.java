package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A prepared entity statement of the AI database's DAOs under the names they use: b gives the
 * SQL, h binds one entity (through w2.g_2). j / insertAndReturnId run it as an insert and return the new row id;
 * delete runs it as a delete or update and returns the number of rows changed.
 */
public abstract class d_2 extends SharedSQLiteStatement {

    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void h(w2.g_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return b();
    }

    public final long j(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            h(new w2.g_2(statement), entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long insertAndReturnId(Object entity) {
        return j(entity);
    }

    public final int delete(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            h(new w2.g_2(statement), entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
