package app.picture;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * Room's DBUtil as the app's DAOs call it: c runs a block on a connection (handed over as v2.a_2)
 * inside Room's blocking read / write, a drops the FTS sync triggers before a migration.
 */
public final class p5_2 {

    private p5_2() {
    }

    public static <R> R c(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1<? super v2.a_2, ? extends R> block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, connection -> block.invoke(new v2.a_2(connection)));
    }

    public static void a(v2.a_2 connection) {
        DBUtil.dropFtsSyncTriggers(connection.connection);
    }
}
