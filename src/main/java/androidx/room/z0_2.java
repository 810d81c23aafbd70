/*
 * Lets the app's database classes implement Room's open steps against v2.a_2 instead of
 * SQLiteConnection. Room calls each final override with its connection, and the override wraps it
 * in a new v2.a_2 and calls the abstract overload of the same name, so subclasses implement only
 * those.
 */
package androidx.room;

import androidx.sqlite.SQLiteConnection;

/**
 * Room's RoomOpenDelegate as the app's database classes write it: the steps get the connection as
 * v2.a_2 and the schema check answers a y0_2.
 */
public abstract class z0_2 extends RoomOpenDelegate {

    /**
     * The arguments go unchanged to RoomOpenDelegate.
     */
    public z0_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void createAllTables(v2.a_2 db);

    public abstract void dropAllTables(v2.a_2 db);

    public abstract void onCreate(v2.a_2 db);

    public abstract void onOpen(v2.a_2 db);

    public abstract void onPreMigrate(v2.a_2 db);

    public abstract void onPostMigrate(v2.a_2 db);

    public abstract y0_2 onValidateSchema(v2.a_2 db);

    /**
     * The overrides are final, so a subclass cannot bypass the wrapping; each call makes a fresh
     * v2.a_2.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        createAllTables(new v2.a_2(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        dropAllTables(new v2.a_2(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        onCreate(new v2.a_2(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        onOpen(new v2.a_2(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        onPreMigrate(new v2.a_2(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        onPostMigrate(new v2.a_2(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        y0_2 result = onValidateSchema(new v2.a_2(connection));
        // Copies the y0_2 verdict and its expected/found text into Room's result; the y0_2 must
        // not be null.
        return new RoomOpenDelegate.ValidationResult(result.a, result.b);
    }
}
