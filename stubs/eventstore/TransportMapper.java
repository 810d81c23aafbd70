// Stand-in for transport-runtime's row-to-TransportContext mapping of SQLiteEventStore, used by TypeDispatcher (execute).
package eventstore;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public final class TransportMapper {
    public static final TransportMapper ROW_MAPPER = new TransportMapper();

    /** Columns: _id, backend_name, priority, extras. */
    public TransportContext map(Cursor cursor) {
        // An unknown priority number throws ArrayIndexOutOfBoundsException here; the library's
        // PriorityMapping throws IllegalArgumentException.
        TransportContext.Builder builder = TransportContext.builder()
                .setBackendName(cursor.getString(1))
                .setPriority(Priority.values()[cursor.getInt(2)]);
        String extras = cursor.getString(3);
        if (extras != null) {
            builder.setExtras(Base64.decode(extras, Base64.DEFAULT));
        }
        return builder.build();
    }
}
