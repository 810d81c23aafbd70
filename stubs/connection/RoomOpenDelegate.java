// Stand-in for Room's RoomOpenDelegate as the generated code writes it (steps take a DbConnection), used by ABDeviceDb_Impl and ABBlockDb_Impl.
package connection;

import androidx.sqlite.SQLiteConnection;

/** Room's open delegate; each step hands the connection on as a DbConnection. */
public abstract class RoomOpenDelegate extends androidx.room.RoomOpenDelegate {

    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void createAllTables(DbConnection db);

    public abstract void dropAllTables(DbConnection db);

    public abstract void onCreate(DbConnection db);

    public abstract void onOpen(DbConnection db);

    public abstract void onPreMigrate(DbConnection db);

    public abstract void onPostMigrate(DbConnection db);

    public abstract ValidationResult onValidateSchema(DbConnection db);

    /**
     * Each step wraps the connection in a new DbConnection, and the SQLiteConnection overloads are
     * final. In Room, by contrast, the generated delegate overrides these SQLiteConnection methods
     * itself.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        createAllTables(new DbConnection(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        dropAllTables(new DbConnection(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        onCreate(new DbConnection(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        onOpen(new DbConnection(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        onPreMigrate(new DbConnection(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        onPostMigrate(new DbConnection(connection));
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        return onValidateSchema(new DbConnection(connection));
    }
}
