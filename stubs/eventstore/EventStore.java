// Stand-in for transport-runtime's SchemaManager (the events database), used by TypeDispatcher (get).
package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

public class EventStore extends SQLiteOpenHelper {
    public static final List defaultColumns = Arrays.asList("_id", "backend_name", "priority", "extras");

    public EventStore(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB)");
    }

    /**
     * Upgrading leaves the tables as they are, unlike transport-runtime's SchemaManager, which
     * runs its schema migrations here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
