// Stand-in for Room's Room.databaseBuilder, used by ABDeviceDb and ABBlockDb.
package app.picture;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Starts a builder for a named database file. */
public final class DatabaseBuilders {

    private DatabaseBuilders() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> newBuilder(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }
}
