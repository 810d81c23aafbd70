package androidx.room;

import androidx.sqlite.SQLiteStatement;

/** Room's EntityDeleteOrUpdateAdapter as the app's DAOs write it: bind gets a v2.c_2, handle a v2.a_2. */
public abstract class c_2<T> extends EntityDeleteOrUpdateAdapter<T> {

    public abstract void bind(v2.c_2 statement, T entity);

    @Override
    protected final void bind(SQLiteStatement statement, T entity) {
        bind(new v2.c_2(statement), entity);
    }

    public final int handle(v2.a_2 connection, T entity) {
        return handle(connection.connection, entity);
    }
}
