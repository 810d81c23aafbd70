// Stand-in for transport-runtime's SQLiteEventStore, used by TypeDispatcher (execute).
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class EventDatabase implements EventStoreApi {
    public final EventStore store;

    public EventDatabase(EventStore store) {
        this.store = store;
    }

    public SQLiteDatabase openDatabase() {
        return store.getWritableDatabase();
    }

    /** Maps every row of the cursor, then closes it. */
    public static Object readAll(Cursor cursor, TransportMapper mapper) {
        List result = new ArrayList();
        try {
            while (cursor.moveToNext()) {
                result.add(mapper.map(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
