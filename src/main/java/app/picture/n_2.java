package app.picture;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Room's database builder under the names the app opens its databases with: a = builder, b = build. */
public final class n_2<T extends RoomDatabase> {
    public final RoomDatabase.Builder<T> builder;

    private n_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public static <T extends RoomDatabase> n_2<T> a(Context context, Class<T> type, String name) {
        return new n_2<>(Room.databaseBuilder(context, type, name));
    }

    public T b() {
        return builder.build();
    }
}
