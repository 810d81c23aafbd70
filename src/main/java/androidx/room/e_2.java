package androidx.room;

import androidx.sqlite.SQLiteStatement;

/** Room's EntityInsertAdapter as the app's DAOs write it: bind gets a v2.c_2, insert a v2.a_2. */
public abstract class e_2<T> extends EntityInsertAdapter<T> {

    public abstract void bind(v2.c_2 statement, T entity);

    @Override
    protected final void bind(SQLiteStatement statement, T entity) {
        bind(new v2.c_2(statement), entity);
    }

    public final void insert(v2.a_2 connection, T entity) {
        insert(connection.connection, entity);
    }
}
