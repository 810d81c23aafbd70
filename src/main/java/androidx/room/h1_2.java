package androidx.room;

/** A shared statement without arguments under the name the AI database uses: b gives the SQL. */
public abstract class h1_2 extends SharedSQLiteStatement {

    public h1_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }
}
